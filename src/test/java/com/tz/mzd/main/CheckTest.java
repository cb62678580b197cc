/*
 * Checks tickets as the scenic merchant, once by typing a ticket code and once by feeding the
 * scanner a generated image through a system property. Receipts are read from a file the app
 * writes through the printer property. That property is set to a temporary path for each test and
 * cleared afterwards, together with the scan property. Each check ends on the result screen, where
 * exactly one of the success and fail layouts shows. The tests compare the receipt file before and
 * after the failed checks to show those checks print nothing.
 */
package com.tz.mzd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tz.mzd.main.check.CheckResultActivity;
import com.tz.mzd.main.check.SearchCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.host.Phone;

/** Job 9: a ticket checked by its typed code or by a scanned QR image; a receipt for each valid one. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Constructed without starting; Scenic.login starts it inside each test.
     */
    private final Phone phone = new Phone(System.out);
    private File printer;

    @Before
    public void printerOut() {
        printer = new File(folder.getRoot(), "printer.txt");
        System.setProperty("mzd.printer.out", printer.getPath());
    }

    @After
    public void stop() {
        phone.stop();
        System.clearProperty("mzd.printer.out");
        System.clearProperty("mzd.scan.image");
    }

    private String printed() throws Exception {
        // An absent file counts as nothing printed.
        return printer.exists() ? new String(Files.readAllBytes(printer.toPath()), StandardCharsets.UTF_8) : "";
    }

    private void assertResult(boolean success) {
        assertTrue(phone.top() instanceof CheckResultActivity);
        // Exactly one of the two layouts is shown, matching the expected outcome.
        assertEquals(success, phone.view("success_lay").isShown());
        assertEquals(!success, phone.view("fail_lay").isShown());
    }

    @Test
    public void typedCodeIsCheckedOnceWithAReceiptAndUnknownCodesFail() throws Exception {
        Scenic.login(phone);
        phone.bottom("check");
        phone.tap("input_code");
        assertTrue(phone.top() instanceof SearchCodeActivity);
        phone.type("search_code_edi", "JQ8800001");
        // The keyboard's done action on the field starts the search, as the sure button does
        // later.
        phone.done("search_code_edi");
        assertResult(true);
        String receipt = printed();
        assertTrue(receipt, receipt.startsWith("青山湖景区门票核销凭证\n\n票号:JQ8800001\n\n门票:景区成人票 x2\n\n核销结果:核销成功\n游客:张伟\n"));

        // check_sure returns to the search screen with the code still in the field. Tapping search
        // again checks the same ticket a second time, which fails and prints nothing more.
        phone.tap("check_sure");
        assertTrue(phone.top() instanceof SearchCodeActivity);
        phone.tap("search_code_sure");
        assertResult(false);
        assertEquals(receipt, printed());

        phone.back();
        phone.type("search_code_edi", "JQ8800006");
        phone.tap("search_code_sure");
        assertResult(true);
        // Receipts are appended, so the second receipt is whatever follows the first receipt's
        // length.
        String second = printed().substring(receipt.length());
        assertTrue(second, second.startsWith("青山湖景区门票核销凭证\n\n票号:JQ8800006\n"));

        phone.back();
        phone.type("search_code_edi", "JQ0000000");
        phone.tap("search_code_sure");
        assertResult(false);
    }

    /**
     * Writes a 240-pixel white PNG with the QR code of text drawn in black. A null text gives a
     * blank image with no code.
     */
    private File image(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            // The matrix is the same size as the bitmap, so each x and y maps one to one, and a
            // true cell becomes a black pixel.
            for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) if (matrix.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
        }
        File file = folder.newFile();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void scannedCodeIsCheckedAndAnImageWithoutCodeIsRefused() throws Exception {
        Scenic.login(phone);
        phone.bottom("check");
        // Set before the scan icon is tapped; the scanner reads this file.
        System.setProperty("mzd.scan.image", image("JQ8800003").getPath());
        phone.tap("scan_ic");
        assertResult(true);
        String receipt = printed();
        assertTrue(receipt, receipt.startsWith("青山湖景区门票核销凭证\n\n票号:JQ8800003\n"));

        phone.back();
        assertTrue(phone.top() instanceof ContentActivity);
        // Drains earlier toasts so the check below sees only those the scan raises.
        phone.newToasts();
        System.setProperty("mzd.scan.image", image(null).getPath());
        phone.tap("scan_ic");
        // A blank image leaves the content screen on top, raises the decode-failure toast and
        // prints nothing.
        assertTrue(phone.top() instanceof ContentActivity);
        assertTrue(phone.newToasts().contains("解析二维码失败"));
        assertEquals(receipt, printed());
    }
}
