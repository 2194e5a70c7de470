/*
 * Converts XML text into a JSONObject through org.json's XML parser.
 */
package LansaVia.CODE.Common.JavaJson;

import org.json.JSONObject;
import org.json.XML;

public class XMLImpl {

    public static JSONObject toJSONObject(String xmlstr) {
        return XML.toJSONObject(xmlstr);
    }

}
