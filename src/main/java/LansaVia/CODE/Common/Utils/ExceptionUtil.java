package LansaVia.CODE.Common.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtil {

    /**
     * Joins the messages of the cause chain, excluding exec itself. For example, "Caused By: a,
     * Caused By: b". Returns empty text when there is no cause. Null messages become empty.
     */
    public static String CausedBy(Throwable exec) {

        StringBuilder sbCause = new StringBuilder();

        try {

            Throwable cause = exec.getCause();

            while (cause != null) {

                sbCause.append("Caused By: ")
                        .append(cause.getMessage() == null ? "" : cause.getMessage()); 

                cause = cause.getCause();

                if (cause != null) {
                    sbCause.append(", ");
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return sbCause.toString();

    }

    /**
     * Gives the full printed trace, causes included. Returns an empty string if printing fails.
     */
    public static String StackTrace(Throwable exec) {

        String trace = "";

        try {

            StringWriter sw = new StringWriter();

            exec.printStackTrace(new PrintWriter(sw));

            trace = sw.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return trace;

    }

}
