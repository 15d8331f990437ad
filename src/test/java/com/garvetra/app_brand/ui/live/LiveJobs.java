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
import com.garvetra.app_brand.ui.live.model.StreamInfoModel;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.ui.live.audience.TCAudienceActivity;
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

    /**
     * Signs phone in on the sign-in screen and starts the app twice, as the user does: the user side's main screen keeps
     * the user's info on its first start and with it signs in to the live room (the signature the stand-in answers) on
     * the next. Answers the user's id, name and token.
     */
    public static JSONObject signIn(String phone) throws JSONException {
        String token = TestSupport.signIn(phone);
        TestSupport.restart();
        TestSupport.restart();
        TestSupport.settle(300);
        UserInfoBean me = AppContext.getInstance().getAppPref().getUserInfoV1();
        return new JSONObject().put("userId", me.getUserId()).put("nickName", me.getNickName()).put("token", token);
    }

    /** The signed-in anchor starts the live liveId in roomId, as the publish screen opens it. */
    public static CameraAnchorActivity openAnchor(JSONObject anchor, String liveId, String roomId) {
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

    /**
     * The anchor's room "room-" + n is open (its record, with the anchor's push address and the praise count the anchor
     * keeps in it) and the signed-in viewer opens its live (L + n) as the live lists hand it over.
     */
    public static TCAudienceActivity openAudience(String anchorId, String n, int praise) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            post("mlsMedia/liveRoom/create", new JSONObject().put("roomId", "room-" + n).put("anchorId", anchorId)
                    .put("pushUrl", "rtmp://push.example/room-" + n)
                    .put("customInfo", new JSONObject().put("LivePeople", 0).put("LivePraise", praise)));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        VideoModel live = new VideoModel();
        live.setRoomId("room-" + n);
        live.setUserId(anchorId);
        live.setLiveId("L" + n);
        live.setNickname("主播" + n);
        StreamInfoModel stream = new StreamInfoModel();
        stream.setPlaySteamUrlFlv("http://play.example/room-" + n + ".flv");
        live.setStreamInfo(stream);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCAudienceActivity.class).putExtra("liveInfo", live);
        return Robolectric.buildActivity(TCAudienceActivity.class, intent).setup().get();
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
