/*
 * Runs four sample calls and prints each result: XML converted to JSON, a date moved one month on,
 * a number compared with numeric text, and a key found from its value.
 */
import LansaVia.CODE.Common.Collections.TWHashMap;
import LansaVia.CODE.Common.Enums.DATEFormats;
import LansaVia.CODE.Common.Enums.OPRelational;
import LansaVia.CODE.Common.Utils.DATEUtil;
import LansaVia.CODE.Common.Utils.JSONUtil;
import LansaVia.CODE.Common.Utils.OPUtil;

import java.util.Date;

public class Example {

    public static void main(String[] args) throws Exception {

        System.out.println(JSONUtil.ToJSON("<order><id>7</id><item>pen</item></order>"));

        Date date = DATEUtil.ValueOf("2026-01-31");
        // One month on from January 31 gives 2026-02-28, the date DATEUtilTest also expects.
        System.out.println(DATEUtil.ToString(DATEUtil.Add(date, DATEUtil.Unit.MONTH, 1), DATEFormats.yyyy_MM_dd));

        System.out.println(OPUtil.Eval(10, "9.5", OPRelational.ValueOf("gt")));

        TWHashMap<String, Integer> twMap = new TWHashMap<>();
        twMap.put("seven", 7);
        System.out.println(twMap.getKey(7));

    }

}
