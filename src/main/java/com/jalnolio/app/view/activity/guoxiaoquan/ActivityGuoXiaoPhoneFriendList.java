package com.jalnolio.app.view.activity.guoxiaoquan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.GuoXiaoQuanPhoneListBean;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.mine.adapter.TanGuoFriendsPhoneListAdapter;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The phone's contacts in the fruit circle, grouped by initial. The contacts are read from the
 * phone and sent to the server, which tells for each whether it is a member and a friend: a member
 * who is not a friend yet can be added (the add-friend screen), a contact who is not a member gets
 * an invitation by SMS.
 */
public class ActivityGuoXiaoPhoneFriendList extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private static final int REQUEST_READ_CONTACTS = 1;
    boolean isLoading = true;
    List<GuoXiaoQuanPhoneListBean.ResultBean.ListBean> mList1 = new ArrayList<>();
    TanGuoFriendsPhoneListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guoxiao_quan_friends);
        ButterKnife.bind(this);
        titleName.setText("手机联系人");
        titleName.setTextColor(getResources().getColor(R.color.black));
        initRecycler();
        if (!canReadContacts()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return from the add-friend screen, so a sent request shows as waiting.
        if (canReadContacts()) {
            callHttp();
        }
    }

    private boolean canReadContacts() {
        return Build.VERSION.SDK_INT <= 22 || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callHttp();
            } else {
                AppTools.toast("请允许读取通讯录");
                llNoData.setVisibility(View.VISIBLE);
                nodataTxt.setText("无法读取通讯录");
            }
        }
    }

    /**
     * The phone's contacts as [{name, mobile}].
     */
    private String readContacts() {
        JSONArray contacts = new JSONArray();
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject contact = new JSONObject();
                    contact.put("name", cursor.getString(0));
                    contact.put("mobile", cursor.getString(1));
                    contacts.put(contact);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return contacts.toString();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/FruitcircleFriend/phone_list", RequestMethod.POST);
        request.add("phone_list", readContacts());
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private void initRecycler() {
        adapter = new TanGuoFriendsPhoneListAdapter(this, mList1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(false);
        rcyview.setRefreshProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isLoading = false;
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        adapter.setItemPayClickListener(new TanGuoFriendsPhoneListAdapter.OnItemPayClickListener() {
            @Override
            public void onPay(String state, int position, int childPosition) {
                GuoXiaoQuanPhoneListBean.ResultBean.ListBean.ItemsBean item = mList1.get(position).getItems().get(childPosition);
                // 0：未发送(不是会员，邀请)  1发送但未处理  2已经是好友  3，可以添加
                if ("3".equals(state)) {
                    Intent mintent = new Intent();
                    mintent.putExtra("mList1", item);
                    ActivityUtils.push(ActivityGuoXiaoPhoneFriendList.this, AddFriendsTuoXiaoQuanActivity.class, mintent);
                } else if ("0".equals(state)) {
                    Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + item.getMobile()));
                    sms.putExtra("sms_body", "我在用" + getString(R.string.app_name) + "的果小圈和好友分享好物，快来下载吧");
                    startActivity(sms);
                }
            }
        });
        rcyview.setAdapter(adapter);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("手机联系人", jsonObject.toString());
            if (jsonObject.optInt("code") == 10000) {
                GuoXiaoQuanPhoneListBean bean = new Gson().fromJson(jsonObject.toString(), GuoXiaoQuanPhoneListBean.class);
                if (bean.getResult().getList() != null) {
                    mList1 = bean.getResult().getList();
                }
                rcyview.completeRefresh();
                if (mList1.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    nodataTxt.setText("通讯录里还没有联系人");
                } else {
                    llNoData.setVisibility(View.GONE);
                }
                adapter.addData(mList1);
                adapter.notifyDataSetChanged();
            } else {
                rcyview.completeRefresh();
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            rcyview.completeRefresh();
            AppTools.toast(exception.getMessage());
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
        }
    }
}
