// Stand-in for org.json's XML class (org.json:json), whose jar would bring a second org.json that
// clashes with Android's. Holds only the member the app calls: XML text to Android's JSONObject.
// An element with child elements or attributes becomes an object (its text, if any, under
// "content"), an element with text only becomes that text as a string, and repeated names become
// an array.
package org.json;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class XML {

    public static JSONObject toJSONObject(String string) throws JSONException {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(string));
            JSONObject root = new JSONObject();
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    accumulate(root, parser.getName(), element(parser));
                }
            }
            return root;
        } catch (XmlPullParserException | IOException e) {
            throw new JSONException("not XML: " + e.getMessage());
        }
    }

    /** The element the parser stands on (at its start tag), read up to its end tag. */
    private static Object element(XmlPullParser parser) throws XmlPullParserException, IOException, JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            // Attribute values and text stay strings here; org.json's XML turns text such as 12 or
            // true into numbers and booleans.
            accumulate(object, parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        StringBuilder text = new StringBuilder();
        for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                accumulate(object, parser.getName(), element(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unclosed element");
            }
        }
        String content = text.toString().trim();
        if (object.length() == 0) {
            return content;
        }
        if (!content.isEmpty()) {
            accumulate(object, "content", content);
        }
        return object;
    }

    private static void accumulate(JSONObject object, String key, Object value) throws JSONException {
        Object existing = object.opt(key);
        if (existing == null) {
            object.put(key, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            object.put(key, new JSONArray().put(existing).put(value));
        }
    }
}
