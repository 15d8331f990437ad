package com.garvetra.app_brand.ui.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.TestSupport;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.SystemApi;
import com.garvetra.app_brand.roomutil.IMLVBLiveRoomListener;
import com.garvetra.app_brand.roomutil.MLVBLiveRoom;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.roomutil.commondef.LoginInfo;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;


/** Steps the live tests share: calls to the backend stand-in, signing in, opening the anchor's room. */
public final class LiveJobs {
    private LiveJobs() {
    }

    public static void await(BooleanSupplier done) {
        // The room polls on a delay: let the main looper's clock run.
        TestSupport.await("", 15000, LiveJobs::idle, done);
    }

    /** Lets the main looper's clock run a little (bindings rebind on the next frame, the room polls on a delay). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    public static JSONObject post(String path, JSONObject data) {
        try {
            BaseRestApi api = new BaseRestApi(SystemApi.getBaseUrl(path));
            api.setJsonObject(new JSONObject().put("data", data));
            AtomicReference<BaseRestApi> result = new AtomicReference<>();
            ApiHelper.callApi(api, result::set);
            await(() -> result.get() != null);
            assertTrue(result.get().msg, ApiHelper.filterError(result.get()));
            return result.get().responseData;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs phone in on the sign-in screen (the app keeps its token and user); answers the user's id, name and token. */
    public static JSONObject signIn(String phone) throws JSONException {
        String token = TestSupport.signIn(phone);
        UserInfoBean me = AppContext.getInstance().getAppPref().getUserInfoV1();
        return new JSONObject().put("userId", me.getUserId()).put("nickName", me.getNickName()).put("token", token);
    }

    /** The room helper signed in as userId. */
    public static MLVBLiveRoom roomAs(String userId, String name) {
        LoginInfo login = new LoginInfo();
        login.userID = userId;
        login.userSig = "sig";
        login.userName = name;
        MLVBLiveRoom room = MLVBLiveRoom.sharedInstance(RuntimeEnvironment.getApplication());
        room.login(login, new IMLVBLiveRoomListener.LoginCallback() {
            public void onError(int errCode, String errInfo) { }
            public void onSuccess() { }
        });
        return room;
    }

    /** The signed-in anchor starts the live liveId in roomId, as the publish screen opens it. */
    public static CameraAnchorActivity openAnchor(JSONObject anchor, String liveId, String roomId) {
        roomAs(anchor.optString("userId"), anchor.optString("nickName"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LiveInfo live = new LiveInfo();
        live.setLive_id(liveId);
        live.setRoomId(roomId);
        live.setUserId(anchor.optString("userId"));
        live.setTitle("直播");
        live.setPublishName(anchor.optString("nickName"));
        live.setPushSteamUrl("rtmp://push.example/" + roomId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraAnchorActivity.class).putExtra("liveInfo", live);
        CameraAnchorActivity activity = Robolectric.buildActivity(CameraAnchorActivity.class, intent).setup().get();
        await(() -> {
            try {
                JSONArray rooms = post("mlsMedia/liveRoom/list", new JSONObject().put("roomId", roomId)).optJSONArray("data");
                return rooms != null && rooms.length() == 1;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        });
        return activity;
    }

    /** The room's message records on the server. */
    public static JSONArray roomMessages(String roomId) {
        try {
            JSONArray list = post("mlsMedia/liveRoomMessage/list", new JSONObject().put("roomId", roomId)).optJSONArray("data");
            return list == null ? new JSONArray() : list;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
