/*
 * Reads one column of the current ResultSet row by its label, as the driver's Java object.
 */
package LansaVia.CODE.Common.Utils;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ResultSetUtil {

    public static Object GetObject(ResultSet resultset, String columnname) throws SQLException {
        return resultset.getObject(columnname);
    }

}
