/*
 * Backs a live room screen: on creation it binds views, sends three POST requests (gift list, live
 * login, live detail) and takes the shared MLVBLiveRoom instance. All three responses go to one
 * listener, which routes them by request id 0, 1 and 2. The login response supplies the user id
 * and signature that loginMLVB then uses to initialize the IM message manager. The gift list fills
 * a paged gift popup opened from the gift button, and page changes in that popup update its
 * indicator row. Of the room and IM listener callbacks, only the kick-out one does anything,
 * showing a toast.
 */
package com.jalnolio.app.view.activity.zhibou.zhibou;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GiftBean;
import com.jalnolio.app.bean.LiveDetail;
import com.jalnolio.app.bean.LiveLogin;
import com.jalnolio.app.bean.QuanZiBean;
import com.jalnolio.app.liveroom.IMLVBLiveRoomListener;
import com.jalnolio.app.liveroom.MLVBLiveRoom;
import com.jalnolio.app.liveroom.roomutil.commondef.AnchorInfo;
import com.jalnolio.app.liveroom.roomutil.commondef.AudienceInfo;
import com.jalnolio.app.liveroom.roomutil.commondef.LoginInfo;
import com.jalnolio.app.liveroom.roomutil.im.IMMessageMgr;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.Constants;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.view.activity.zhibou.zhibou.liwu.GiftListAdapter;
import com.jalnolio.app.view.activity.zhibou.zhibou.liwu.HorizontalPageLayoutManager;
import com.jalnolio.app.view.activity.zhibou.zhibou.liwu.PagingScrollHelper;
import com.jalnolio.app.view.customview.PopWindowUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityZhiBouLaLiu extends BaseActivity implements PagingScrollHelper.onPageChangeListener, IMMessageMgr.IMMessageListener, IMLVBLiveRoomListener {

    private static final String TAG = ActivityZhiBouLaLiu.class.getSimpleName();
    /**
     * The gift pager and its page-indicator row both live in the gift popup, not in the activity
     * layout; showPayPop reassigns them from the popup's view each time it builds one, and they
     * stay null until then.
     */
    RecyclerView Recycler_gity;
    LinearLayout ll_scroll;
    private HorizontalPageLayoutManager manager;
    private PagingScrollHelper helper;
    private GiftListAdapter giftListAdapter;
    @BindView(R.id.recycler_touxiang)
    RecyclerView mUserAvatarList;
    @BindView(R.id.im_gift)
    ImageView im_gift;
    private PopWindowUtil pop;
    /**
     * Filled from the gift-list response (request 0) and null until that request succeeds.
     */
    private List<GiftBean.ContentBean.ListBean> giftList;
    @BindView(R.id.audience_background)
    ImageView mBgImageView;
    @BindView(R.id.anchor_video_view)
    TXCloudVideoView anchor_video_view;
    private MLVBLiveRoom mLiveRoom;
    private IMMessageMgr mIMMessageMgr;
    private boolean mPlaying = false;
    /**
     * Created along with the activity on the main thread, so the runnable posted from the gift
     * response runs there; onDestroy removes it again.
     */
    Handler handler = new Handler();
    List<QuanZiBean.ContentBean.ListBean> List_guanzhong = new ArrayList<>();
    private LiveDetail mLiveDetail;
    private long mCurrentAudienceCount;
    protected Handler mListenerHandler = null;
    private String mAccountType;
    private long mSdkAppID = 0;
    /**
     * Both are filled from the live-login response (request 1) just before loginMLVB reads them,
     * and they keep these initial values until then.
     */
    private String mUserSig = "";
    private String mUserId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhibou);
        // Views must be bound here, after setContentView and before initRecyclerTouXiang uses
        // mUserAvatarList.
        ButterKnife.bind(this);
        initRecyclerTouXiang();
        initView();
        // The three requests go out together and may answer in any order; their ids 0, 1 and 2 are
        // the what values objectListener switches on.
        callHttp();
        callHttp1();
        callHttp2();
        mLiveRoom = MLVBLiveRoom.sharedInstance(this);
    }

    private void callHttp() {
        // Asks for gifts of type 0; the answer is handled in objectListener case 0.
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.streaming.example" + Constants.api_gift_list, RequestMethod.POST);
        objectRequest.add("type",0);
        CallServer.getRequestInstance().add(this, 0, objectRequest, objectListener, true, true);
    }


    private void callHttp1() {
        // Sends no parameters; the response is handled in case 1, which goes on to the IM login.
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.streaming.example" + Constants.api_live_login, RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 1, objectRequest, objectListener, true, true);
    }

    private void callHttp2() {
        Request<JSONObject> objectRequest = NoHttp.createJsonObjectRequest("https://api.streaming.example" + Constants.api_live_detail, RequestMethod.POST);
        // the room's show: its callers name it by the extra "pusher_id"
        objectRequest.add("live_id", getIntent().getStringExtra("pusher_id"));
        CallServer.getRequestInstance().add(this, 2, objectRequest, objectListener, true, true);
    }

    /**
     * Initializes the IM message manager with the id, signature and app id that case 1 has just
     * stored, so it must only run after those fields are set. The manager is created once and
     * reused, with this activity as its listener.
     */
    private void loginMLVB(LiveLogin.ContentBean contentBean) {

        final LoginInfo loginInfo = new LoginInfo();
        loginInfo.sdkAppID = this.mSdkAppID;
        loginInfo.userID = this.mUserId;
        loginInfo.userSig = mUserSig;
        loginInfo.userName = TextUtils.isEmpty(mUserId) ? mUserId : mUserId;

        if ( mIMMessageMgr == null ) {
            mIMMessageMgr = new IMMessageMgr(this);
            mIMMessageMgr.setIMMessageListener(ActivityZhiBouLaLiu.this);
        }

        Long nowSec = System.currentTimeMillis() - contentBean.getTimestamp();

        if ( mIMMessageMgr != null ) {
            // LoginInfo holds sdkAppID as a long but initialize takes an int, hence the cast. A
            // failure is only logged, and no retry follows.
            mIMMessageMgr.initialize(loginInfo.userID, loginInfo.userSig, (int)loginInfo.sdkAppID, new IMMessageMgr.Callback() {
                @Override
                public void onError(int code, String errInfo) {
                    String log = "[IM] 初始化失败[" + errInfo + ":" + code + "]";
                    TXCLog.e("[IM] 初始化失败[", log);
                }

                @Override
                public void onSuccess(Object... args) {
                    String log = String.format("[LiveRoom] 登录成功, userID {%s}, userName {%s} sdkAppID {%s}",
                            loginInfo.userID, loginInfo.userName, loginInfo.sdkAppID);
                    // On success the user's own IM profile gets the name and avatar carried in
                    // loginInfo.
                    if ( mIMMessageMgr != null ) {
                        mIMMessageMgr.setSelfProfile(loginInfo.userName, loginInfo.userAvatar);
                    }
                    TXCLog.d("[LiveRoom] 登录成功", log);
                }
            });
        }
    }

    // 监听网络请求
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            // the live login response carries the user signature
            if (what != 1) {
                Log.e("我的账户", jsonObject.toString());
            }
            Gson gson = new Gson();
            // Every case checks result.success and shows result.msg as a toast when it is false. A
            // missing or malformed result raises JSONException, which is only printed, so the user
            // sees nothing.
            switch (what) {
                case 0:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            GiftBean giftBean = gson.fromJson(jsonObject.toString(), GiftBean.class);
                            giftList = giftBean.getContent().getList();
                            giftList.addAll(giftBean.getContent().getList());
                            giftList.addAll(giftBean.getContent().getList());
                            // If the activity closes first, onDestroy cancels this delayed post.
                            handler.postDelayed(runnable, 1000);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            LiveLogin liveLogin = gson.fromJson(jsonObject.toString(), LiveLogin.class);
                            // Stored before loginMLVB is called so that its LoginInfo picks up
                            // this user id and signature.
                            mUserSig = liveLogin.getContent().getUser_sig();
                            mUserId = liveLogin.getContent().getUserID();
                            mAccountType = "type";
                            mSdkAppID = 0L; // Tencent IM SDK AppID
                            loginMLVB(liveLogin.getContent());
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        if (jsonObject.getJSONObject("result").getBoolean("success")) {
                            mLiveDetail = gson.fromJson(jsonObject.toString(), LiveDetail.class);
                        } else {
                            AppTools.toast(jsonObject.getJSONObject("result").getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure of any of the three requests shows the exception message as a
            // toast.
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }

    };

    private void initView() {

    }

    /**
     * Lays the avatar list out as a single horizontal row.
     */
    private void initRecyclerTouXiang() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mUserAvatarList.setLayoutManager(lm);
    }


    /**
     * Reached through the ButterKnife binding, which connects only the gift button to it.
     */
    @OnClick(R.id.im_gift)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_gift:
                showPayPop(view);
                break;
        }
    }

    /**
     * Sets up the paged gift grid inside the popup. The paging helper is attached and refreshed
     * only after the layout manager and adapter are set, and it reports page changes to
     * onPageChange.
     */
    private void initGift() {
        helper = new PagingScrollHelper();
        giftListAdapter = new GiftListAdapter(this);
        manager = new HorizontalPageLayoutManager(2, 4);
        Recycler_gity.setLayoutManager(manager);
        Recycler_gity.setHasFixedSize(true);

        Recycler_gity.setAdapter(giftListAdapter);

        helper.setUpRecycleView(Recycler_gity);
        helper.updateLayoutManger();
        helper.setOnPageChangeListener(this);

    }

    /**
     * Builds a new popup on each click. Its content callback looks up the pager, the indicator row
     * and the close icon, then calls initGift. setItemData at the end relies on that callback
     * having already created giftListAdapter, and it passes whatever giftList holds, which is null
     * until the gift request has succeeded.
     */
    private void showPayPop(View view) {
        pop = new PopWindowUtil(this, 0);
        pop.setOnViewClickListener(new PopWindowUtil.ContentView() {
            @Override
            public void getContentView(View view, PopWindowUtil popupWindow) {
                Recycler_gity = view.findViewById(R.id.Recycler_gity);
                ll_scroll = view.findViewById(R.id.ll_scroll);
                ImageView iv_cha = view.findViewById(R.id.iv_cha);
                initGift();
                popupWindow.setFocusable(true);
                iv_cha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses through the outer pop field, which holds this same popup until
                        // the next click replaces it.
                        pop.dismiss();
                    }
                });
            }
        }).setConView(R.layout.pop_zhibou_gift)
                .showInBottom1(view);
        giftListAdapter.setItemData(giftList);
    }

    @Override
    public void onPageChange(int index) {

        ll_scroll.getChildAt(0).setEnabled(false);
        for (int i = 0; i < ll_scroll.getChildCount(); i++) {
            View view = ll_scroll.getChildAt(i);
            if (i == index) {
                view.setEnabled(false);
            } else {
                view.setEnabled(true);
            }
        }

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending runnable so it cannot run after the activity is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * This and the other empty IMMessageListener and IMLVBLiveRoomListener callbacks in this class
     * ignore their events; only onKickoutJoinAnchor reacts.
     */
    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message) {

    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {

    }

    @Override
    public void onC2CCustomMessage(String sendID, String cmd, String message) {

    }

    @Override
    public void onGroupDestroyed(String groupId) {

    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String line) {

    }

    @Override
    public void onPusherChanged() {

    }

    @Override
    public void onRoomDestroy(String roomID) {

    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {
        // Uses the application context rather than the activity to show the long toast.
        Toast.makeText(getApplicationContext(), "不好意思，您被主播踢开", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message, String extInfo) {

    }

    @Override
    public void onGroupMemberEnter(String groupID, ArrayList<TIMUserProfile> members) {

    }

    @Override
    public void onGroupMemberExit(String groupID, ArrayList<TIMUserProfile> members) {

    }

    @Override
    public void onForceOffline() {

    }
}
