/*
 * Checks JSONUtil's conversions between XML, JSON, Java objects and JDBC result sets. Bean covers
 * a plain string, a Date parsed from text, and a nested JSONObject field. The result-set test uses
 * an in-memory H2 database.
 */
package LansaVia.CODE.Common.Utils;

import LansaVia.CODE.Common.Enums.OPRelational;

import com.google.gson.GsonBuilder;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

public class JSONUtilTest {

    static class Bean {
        String name;
        Date when;
        JSONObject extra;
    }

    @Test
    public void convertsXml() throws Exception {
        JSONObject jsObj = JSONUtil.ToJSON("<a><b>1</b><c>x</c></a>");
        // XML text 1 comes back as a number that getInt reads as 1.
        assertEquals(1, jsObj.getJSONObject("a").getInt("b"));
        assertEquals("<a><b>1</b></a>", JSONUtil.ToXMLString(new JSONObject("{\"a\":{\"b\":1}}")));
    }

    @Test
    public void convertsObjects() throws Exception {
        // The date text becomes a Date equal to what DATEUtil.ValueOf parses, and the nested
        // object fills the JSONObject field.
        Bean bean = JSONUtil.FromJSON("{\"name\":\"n\",\"when\":\"2026-01-31\",\"extra\":{\"k\":1}}", Bean.class);
        assertEquals(DATEUtil.ValueOf("2026-01-31"), bean.when);
        assertEquals(1, bean.extra.getInt("k"));
        bean.when = null;
        // With when cleared, the null field is left out of the output entirely.
        assertEquals("{\"extra\":{\"k\":1},\"name\":\"n\"}", JSONUtil.ToJSON(bean).toString());
        assertEquals("n", JSONUtil.ToJSON(bean, new GsonBuilder()).getString("name"));
        Bean copy = JSONUtil.FromJSON(new JSONObject("{\"name\":\"m\"}"), Bean.class);
        assertEquals("m", copy.name);
        JSONArray jsArr = JSONUtil.ToJSON(new Object[]{OPRelational.GT, copy});
        // An enum constant becomes an object with its name and ordinal, here GT with ordinal 2.
        assertEquals("[{\"name\":\"GT\",\"ordinal\":2},{\"name\":\"m\"}]", jsArr.toString());
    }

    @Test
    public void unparsedDateBecomesNull() throws Exception {
        // A date in an unsupported layout leaves the field null while the other fields are still
        // set.
        Bean bean = JSONUtil.FromJSON("{\"name\":\"n\",\"when\":\"31/01/2026\"}", Bean.class);
        assertEquals("n", bean.name);
        assertNull(bean.when);
    }

    @Test
    public void convertsResultSet() throws Exception {
        // The in-memory database is created on connect and exists only while this connection is
        // open.
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:json")) {
            conn.createStatement().execute("CREATE TABLE T (ID INT, NAME VARCHAR(10))");
            PreparedStatement pstmt = conn.prepareStatement("INSERT INTO T VALUES (?, ?)");
            for (Object[] row : new Object[][]{{1, "a"}, {2, null}}) {
                pstmt.setObject(1, row[0]);
                pstmt.setObject(2, row[1]);
                pstmt.executeUpdate();
            }
            // The same ResultSet is converted twice below, so it is opened scrollable, letting the
            // second conversion start again from the first row.
            ResultSet rs = conn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
                    .executeQuery("SELECT ID, NAME FROM T ORDER BY ID");
            // Row 2's NULL name is left out of its object instead of being written as null.
            assertEquals("[{\"ID\":1,\"NAME\":\"a\"},{\"ID\":2}]", JSONUtil.ToJSON(rs).toString());
            // With true, a leading object maps each column index, counted from 0, to its label.
            assertEquals("[{\"0\":\"ID\",\"1\":\"NAME\"},{\"ID\":1,\"NAME\":\"a\"},{\"ID\":2}]",
                    JSONUtil.ToJSON(rs, true).toString());
        }
    }

}
