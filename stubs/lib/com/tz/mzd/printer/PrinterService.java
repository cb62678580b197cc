// Stand-in for the receipt printer's service (a device). Bound with an Intent of action ACTION in package
// PACKAGE; its binder implements IPrinterService. Each committed receipt (the text between enterPrinterBuffer
// and commitPrinterBuffer, each printed text ending its line, each blank line an empty line) is logged under the tag "PrinterService" and
// appended, followed by a line of dashes, to the text file named by the system property mzd.printer.out
// (default mzd-printer.txt in java.io.tmpdir).
// Under Robolectric a bound service only connects when the host registers it, for example:
//   shadowOf(application).setComponentNameAndServiceForBindService(PrinterService.COMPONENT,
//           new PrinterService().onBind(null));
package com.tz.mzd.printer;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class PrinterService extends Service {
    public static final String PACKAGE = "com.tz.mzd.printer";
    public static final String ACTION = "com.tz.mzd.printer.PRINT";
    public static final ComponentName COMPONENT = new ComponentName(PACKAGE, PrinterService.class.getName());
    public static final String OUT_PROPERTY = "mzd.printer.out";
    private static final String TAG = "PrinterService";

    @Override
    public IBinder onBind(Intent intent) {
        return new Printer();
    }

    private static class Printer extends Binder implements IPrinterService {
        private final StringBuilder receipt = new StringBuilder();

        Printer() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public synchronized void enterPrinterBuffer(boolean clean) {
            if (clean) receipt.setLength(0);
        }

        @Override
        public synchronized void printText(String text, float width, float height, int align, boolean bold,
                                           boolean underline) {
            receipt.append(text);
            // a text is a paragraph of its own (its size and alignment hold for it alone)
            if (!text.endsWith("\n")) receipt.append('\n');
        }

        @Override
        public synchronized void printBlankLine(int lines, int height) {
            for (int i = 0; i < lines; i++) receipt.append('\n');
        }

        @Override
        public synchronized void commitPrinterBuffer() {
            String text = receipt.toString();
            receipt.setLength(0);
            Log.i(TAG, text);
            String path = System.getProperty(OUT_PROPERTY,
                    new File(System.getProperty("java.io.tmpdir"), "mzd-printer.txt").getPath());
            try (Writer out = new OutputStreamWriter(new FileOutputStream(path, true), StandardCharsets.UTF_8)) {
                out.write(text);
                out.write("\n--------------------------------\n");
            } catch (IOException e) {
                Log.e(TAG, "cannot write " + path, e);
            }
        }
    }
}
