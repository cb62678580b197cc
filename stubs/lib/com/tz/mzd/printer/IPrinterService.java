// The receipt printer's service interface, as the printer publishes it (the printer is a device: the stand-in
// is PrinterService beside this file). Sizes are in pixels, align 0 left, 1 centre, 2 right.
package com.tz.mzd.printer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrinterService extends IInterface {
    String DESCRIPTOR = "com.tz.mzd.printer.IPrinterService";

    /** Starts a receipt; clean drops what was buffered and not committed. */
    void enterPrinterBuffer(boolean clean) throws RemoteException;

    void printText(String text, float width, float height, int align, boolean bold, boolean underline)
            throws RemoteException;

    void printBlankLine(int lines, int height) throws RemoteException;

    /** Prints the buffered receipt. */
    void commitPrinterBuffer() throws RemoteException;

    /** The interface behind a binder handed to onServiceConnected, or null when there is none. */
    static IPrinterService asInterface(IBinder binder) {
        return binder == null ? null : (IPrinterService) binder.queryLocalInterface(DESCRIPTOR);
    }
}
