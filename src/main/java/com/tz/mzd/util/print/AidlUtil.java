/*
 * Binds to an external printer service and forwards receipt commands to it through one shared
 * instance. connectPrinterService asks for the binding, and the connection callbacks set or clear
 * printerService. Each print method first checks that field, so calls made before
 * onServiceConnected, or after a disconnect, are dropped without an error. A receipt is built in
 * order: enterPrinterBuffer, then any printText and printBlankLine calls, then printCommit. A
 * RemoteException from the service is logged under TAG and not rethrown.
 */
package com.tz.mzd.util.print;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tz.mzd.printer.IPrinterService;

/**
 * Talks to the receipt printer's service. connectPrinterService binds to it; the print calls do nothing
 * while it is not connected.
 */
public class AidlUtil {
    private static final String TAG = "AidlUtil";
    private static final String SERVICE_PACKAGE = "com.tz.mzd.printer";
    private static final String SERVICE_ACTION = "com.tz.mzd.printer.PRINT";

    private static final AidlUtil INSTANCE = new AidlUtil();

    /**
     * The proxy to the service. It is null until the binding completes and again after
     * onServiceDisconnected, and every print method reads it before calling.
     */
    private IPrinterService printerService;

    /**
     * One connection object serves every bind, so the callbacks always update the same field on
     * the singleton.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            printerService = IPrinterService.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printerService = null;
        }
    };

    private AidlUtil() {
    }

    public static AidlUtil getInstance() {
        return INSTANCE;
    }

    public void connectPrinterService(Context context) {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage(SERVICE_PACKAGE);
        // Binding through the application context keeps it tied to the app rather than to one
        // screen. BIND_AUTO_CREATE starts the service if it is not running. The call returns
        // before the service connects, so isConnect can still be false right after this.
        context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * True once the printer's service is connected.
     */
    public boolean isConnect() {
        return printerService != null;
    }

    /**
     * Starts a receipt; with clean, whatever was buffered before is dropped.
     */
    public void enterPrinterBuffer(boolean clean) {
        if (printerService == null) return;
        try {
            printerService.enterPrinterBuffer(clean);
        } catch (RemoteException e) {
            Log.e(TAG, "enterPrinterBuffer", e);
        }
    }

    /**
     * Sizes in pixels and align ("0" left, "1" centre, "2" right) as numbers in strings.
     */
    public void printText(String text, String width, String height, String align, boolean bold, boolean underline) {
        if (printerService == null) return;
        try {
            // The strings are parsed here. For example, width "24" becomes 24.0f and align "1"
            // becomes 1. Only RemoteException is caught, so a string that does not parse throws
            // NumberFormatException out to the caller.
            printerService.printText(text, Float.parseFloat(width), Float.parseFloat(height),
                    Integer.parseInt(align), bold, underline);
        } catch (RemoteException e) {
            Log.e(TAG, "printText", e);
        }
    }

    public void printBlankLine(String lines, String height) {
        if (printerService == null) return;
        try {
            // Both arguments are parsed with Integer.parseInt, so the same NumberFormatException
            // rule as printText applies.
            printerService.printBlankLine(Integer.parseInt(lines), Integer.parseInt(height));
        } catch (RemoteException e) {
            Log.e(TAG, "printBlankLine", e);
        }
    }

    /**
     * Prints what was buffered since enterPrinterBuffer.
     */
    public void printCommit() {
        if (printerService == null) return;
        try {
            // Nothing buffered since enterPrinterBuffer reaches the paper until this commit is
            // sent.
            printerService.commitPrinterBuffer();
        } catch (RemoteException e) {
            Log.e(TAG, "printCommit", e);
        }
    }
}
