/*
 * Builds a one-line argument list for trace logs, numbering from 1 and printing null as NULL.
 * ArgString("a", null, 3) gives "Args:- 1: a, 2: NULL, 3: 3", while no arguments or a null array
 * give just "Args:- ".
 */
package LansaVia.CODE.Common.Utils;

public class LOGUtil {

    public static String ArgString(Object... args) {

        StringBuilder sb = new StringBuilder("Args:- ");

        if (args != null && args.length > 0) {

            for (int cnt = 0; cnt < args.length; cnt++) {

                if (cnt > 0) {
                    sb.append(", ");
                }

                sb.append(cnt + 1)
                        .append(": ");

                if (args[cnt] != null) {
                    sb.append(args[cnt].toString());
                } else {
                    sb.append("NULL");
                }

            }

        }

        return sb.toString();

    }

}
