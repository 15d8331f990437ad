/*
 * Checks JSONUtils against reply envelopes made of code, msg and data. getObject maps the data
 * member onto a model, and getObjectList maps each array element. The typed getters return the
 * default when a key is missing or null. A reply or array with nothing to read is expected to give
 * null or an empty list rather than throw.
 */
package function.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garvetra.app_brand.ui.message.model.AuditMessageModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JSONUtilsTest {

    @Test
    public void getObjectReadsTheEnvelopeData() throws Exception {
        JSONObject reply = new JSONObject("{\"code\":200,\"msg\":\"ok\",\"data\":{\"total\":\"1\","
                + "\"list\":[{\"id\":\"7\",\"title\":\"审核通过\",\"createTime\":\"2026-03-07 12:30:00\"}]}}");
        // getObject reads the model from the data member, not from the whole reply: total and list
        // sit under data.
        AuditMessageModel model = JSONUtils.getObject(reply, AuditMessageModel.class);
        assertEquals("1", model.total);
        assertEquals("7", model.list.get(0).id);
        // A reply with code 500 and no data gives null, so callers must check the result before
        // they use it.
        assertNull(JSONUtils.getObject(new JSONObject("{\"code\":500}"), AuditMessageModel.class));
    }

    @Test
    public void getObjectListParsesEachElement() throws Exception {
        JSONObject reply = new JSONObject("{\"data\":[{\"id\":\"1\"},{\"id\":\"2\"}]}");
        JSONArray array = JSONUtils.getJSONArray(reply, "data", null);
        ArrayList<AuditMessageModel.ListBean> list = JSONUtils.getObjectList(array, AuditMessageModel.ListBean.class);
        // Each element becomes its own ListBean, in the order of the array.
        assertEquals(2, list.size());
        assertEquals("2", list.get(1).id);
        // A null array gives an empty list, not null.
        assertTrue(JSONUtils.getObjectList(null, AuditMessageModel.ListBean.class).isEmpty());
    }

    @Test
    public void fieldGettersFallBackToDefaults() throws Exception {
        JSONObject reply = new JSONObject("{\"code\":\"401\",\"msg\":null,\"hasNextPage\":true}");
        // The numeric string "401" is read as the int 401.
        assertEquals(Integer.valueOf(401), JSONUtils.getInt(reply, "code", null));
        assertNull(JSONUtils.getInt(reply, "count", null));
        // A JSON null comes back as null, not as the string "null".
        assertNull(JSONUtils.getString(reply, "msg", null));
        // The two-argument form falls back to "" for a missing key.
        assertEquals("", JSONUtils.getString(reply, "data"));
        assertTrue(JSONUtils.getBoolean(reply, "hasNextPage", false));
        assertFalse(JSONUtils.getBoolean(reply, "missing", false));
    }
}
