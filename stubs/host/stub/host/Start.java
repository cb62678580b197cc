// The start: runs the app under Robolectric (the host) with the backend replacement, reading the user's
// actions one per line from standard input and printing the screen after each one. See README.md.
package stub.host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final String HELP = "actions: tap ID|TEXT | type ID TEXT | done ID | menu ITEM | bottom ITEM | tab ID N | page ID N"
            + " | row ID N | refresh ID | more ID | date YYYY-MM-DD | rotate | back | wait SECONDS | show | quit";

    @Test
    public void session() throws Exception {
        Phone phone = new Phone(System.out);
        phone.allowPermissions = !"deny".equals(System.getProperty("mzd.permissions"));
        phone.start();
        phone.print();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (!phone.closed()) {
            System.out.print("> ");
            System.out.flush();
            if ((line = input.readLine()) == null || line.trim().equals("quit")) break;
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] words = line.split("\\s+", 3);
            String arg = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "tap": phone.tap(arg); break;
                    case "type": phone.type(arg, words.length > 2 ? words[2] : ""); break;
                    case "done": phone.done(arg); break;
                    case "menu": phone.menu(arg); break;
                    case "bottom": phone.bottom(arg); break;
                    case "tab": phone.tab(arg, Integer.parseInt(words[2])); break;
                    case "page": phone.page(arg, Integer.parseInt(words[2])); break;
                    case "row": phone.row(arg, Integer.parseInt(words[2])); break;
                    case "refresh": phone.pull(arg, false); break;
                    case "more": phone.pull(arg, true); break;
                    case "date": {
                        String[] ymd = arg.split("-");
                        phone.date(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
                        break;
                    }
                    case "rotate": phone.rotate(); break;
                    case "back": phone.back(); break;
                    case "wait": phone.pass(Long.parseLong(arg)); break;
                    case "show": break;
                    default: System.out.println(HELP);
                }
            } catch (Exception e) {
                System.out.println("!! " + e);
            }
            phone.print();
        }
        phone.stop();
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
