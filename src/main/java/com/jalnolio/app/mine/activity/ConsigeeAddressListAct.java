/*
 * Shows the member's delivery addresses in a pull-to-refresh list where each row can be edited,
 * deleted or have its default flag toggled, and a title button opens the add screen. When the
 * launching intent carries is_order, tapping a row returns that address to the caller instead.
 * Every server call goes through CallServer with the shared objectListener, and the request id
 * decides what happens next: 0 fills list, while 1 (default toggled) and 2 (deleted) reset page to
 * 1 and fetch the list again through callHttp. Row actions reach this class through the three
 * adapter interfaces, each passing a position that is used as an index into list.
 */
package com.jalnolio.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jalnolio.app.BaseActivity;
import com.jalnolio.app.R;
import com.jalnolio.app.bean.ConsigeeAddressListInfo;
import com.jalnolio.app.framework.activity.ActivityUtils;
import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.app.nohttp.HttpListener;
import com.jalnolio.app.service.OldSharedInfo;
import com.jalnolio.app.utils.AppTools;
import com.jalnolio.app.utils.library.PullToRefreshBase;
import com.jalnolio.app.utils.library.PullToRefreshListView;
import com.jalnolio.app.view.adapter.ConsigeeAddressAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity registers itself with the adapter as the set-default, edit and delete handler, so
 * every position those callbacks pass must be a valid index into list.
 */
public class ConsigeeAddressListAct extends BaseActivity implements ConsigeeAddressAdapter.SetDefaultInte, ConsigeeAddressAdapter.EditInte, ConsigeeAddressAdapter.DeleteInte {
    Unbinder unbinder;
    private ConsigeeAddressAdapter adapter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    private int callhttp_flag;
    /**
     * Read again from the launching intent on every onResume; when true, a row tap becomes a
     * selection that is returned as the activity result.
     */
    private boolean is_order=false;
    /**
     * Request id of the list request, set to 0 by callHttp; the listener's own what parameter
     * hides this field inside the callbacks.
     */
    int what;
    /**
     * Request code used when editing a row; onActivityResult only reloads the list for this code
     * when the edit screen answers with result code 101.
     */
    public static final int ADDRESS_CODE = 100;
    OldSharedInfo sharedInfo = OldSharedInfo.getInstance();
    /**
     * Holds the last parsed list response and is replaced on each successful list request.
     */
    private ConsigeeAddressListInfo info = new ConsigeeAddressListInfo();
    /**
     * The one list the adapter is given and the row handlers index into, so a reload changes what
     * every later position points at.
     */
    List<ConsigeeAddressListInfo.ResultBean.AddressListBean> list = new ArrayList<>();
    /**
     * page is only ever assigned 1 in this class, so every list response takes the page == 1
     * branch and replaces list wholesale.
     */
    int page = 1;
    /**
     * Passed as the last CallServer argument of list requests; it starts true, and a pull gesture
     * sets it to false for that request and every list request after it, while set-default and
     * delete always pass true.
     */
    boolean isLoading = true;

    /**
     * One listener serves the list (0), set-default (1) and delete (2) requests, told apart by the
     * what value each request was queued with.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("收货地址列表", jsonObject.toString());
            // Any code other than 10000 only shows the server message and ends the refresh
            // spinner, so the list is left untouched.
            if (jsonObject.optInt("code") == 10000) {
                Gson gson = new Gson();
                switch (what) {
                    case 0:
                        // The whole body is parsed with Gson into info, replacing the previous
                        // response.
                        info = gson.fromJson(jsonObject.toString(), ConsigeeAddressListInfo.class);
                        // On page 1 the list is replaced: with three addresses shown and two
                        // returned, list ends up holding those two.
                        if (page == 1) {
                            list.clear();
                            list.addAll(info.getResult().getAddress_list());
                        } else {
                            if (info.getResult().getAddress_list().size() > 0) {
                                list.addAll(info.getResult().getAddress_list());
                            }
                        }
                        // llNoData is registered as the empty view only when zero addresses came
                        // back.
                        if (list.size() == 0) {
                            plListview.setEmptyView(llNoData);
                        }
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                        // Ends the pull spinner; the non-10000 branch and onFailed also call it,
                        // so a list request stops the spinner whatever its outcome.
                        plListview.onRefreshComplete();
                        break;
                    // After the default flag changes, the whole list is fetched again, so the row
                    // flags show what the server now holds instead of being patched locally.
                    case 1:
                        page = 1;
                        callHttp();
                        break;
                    case 2:
                        // The toast confirms the delete, and the reload then drops the removed row
                        // from list.
                        callhttp_flag = 2;
                        AppTools.toast("删除成功");
                        page = 1;
                        callHttp();
                        break;
                    default:
                        break;
                }
            } else {
                AppTools.toast(jsonObject.optString("message"));
                plListview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // The exception's own message is shown to the user as it is.
            AppTools.toast(exception.getMessage());
            plListview.onRefreshComplete();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consigee_address_list);
        unbinder = ButterKnife.bind(this);
        titleName.setText("收货地址管理");
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("添加");

    }

    @Override
    protected void onResume() {
        super.onResume();
        is_order=getIntent().getBooleanExtra("is_order",false);
        callHttp();
        // initData and initEvent run on every resume, so each return to this screen builds a new
        // adapter and registers all listeners again.
        initData();
        initEvent();
    }

    private void initData() {

        adapter = new ConsigeeAddressAdapter(this);
        plListview.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, and both handlers below set page to 1 and reload the
        // whole list.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoading = false;
                page = 1;

                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                isLoading = false;
                page = 1;

                callHttp();
            }
        });
    }

    private void callHttp() {
        // The list request always uses id 0, which routes its response to the case that fills
        // list.
        what = 0;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-shop.example/memberaddress/address_list", RequestMethod.POST);

        CallServer.getRequestInstance().add(ConsigeeAddressListAct.this, what, request, objectListener, true, isLoading);

    }

    private void initEvent() {
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(ConsigeeAddressListAct.this);
            }
        });
        // These calls need the adapter built by initData, so initEvent must run after it.
        adapter.setSetDefaultInte(this);
        adapter.setEditInte(this);
        adapter.setDeleteInte(this);
        plListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(is_order) {
                    // The refresh header is the list's row 0, so the addresses start at row 1.
                    position--;
                    Intent intent=new Intent();
                    // Both county_name and county_address carry area_info, and address_id is
                    // turned into a String by the "" prefix.
                    intent.putExtra("county_name",list.get(position).getArea_info());
                    intent.putExtra("county_address",list.get(position).getArea_info());
                    intent.putExtra("county_address_detail",list.get(position).getAddress_detail());
                    intent.putExtra("user_name",list.get(position).getAddress_realname());
                    intent.putExtra("user_phone",list.get(position).getAddress_mob_phone());
                    intent.putExtra("address_id",""+list.get(position).getAddress_id());
                    // setResult comes before finish, so the caller receives RESULT_OK together
                    // with these extras.
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // add_addr_flag 1 opens AddAddressAct in add mode; unlike edit, it is not started
                // with ADDRESS_CODE, so onActivityResult does not see its result.
                intent.putExtra("add_addr_flag",1);
                ActivityUtils.push(ConsigeeAddressListAct.this, AddAddressAct.class,intent);
            }
        });
    }


    @Override
    public void setDefault(int position, ImageView default_icon) {
        callSetDefault(position);
    }

    private void callSetDefault(final int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-shop.example/memberaddress/address_edit", RequestMethod.POST);
        // Every field of the row is sent back to the edit endpoint, with only address_is_default
        // changed.
        request.add("address_id", list.get(position).getAddress_id());
        request.add("address_realname", list.get(position).getAddress_realname());
        request.add("city_id", list.get(position).getCity_id());
        request.add("area_id", list.get(position).getArea_id());
        request.add("area_info", list.get(position).getArea_info());
        // A null detail or phone is sent as "", and null coordinates are sent as "0.0".
        request.add("address_detail", list.get(position).getAddress_detail() != null ? list.get(position).getAddress_detail() : "");
        request.add("address_tel_phone", list.get(position).getAddress_tel_phone() != null ? list.get(position).getAddress_tel_phone() : "");
        request.add("address_mob_phone", list.get(position).getAddress_mob_phone());
        String is_default;
        if (list.get(position).getAddress_is_default().equals("1")) {//如果tag是1，是默认地址，点击后，变成不是默认
            is_default = "0";
        } else {
            is_default = "1";
        }
        // A row whose flag is "0" (or any value other than "1") sends "1", and a row with "1"
        // sends "0".
        request.add("address_is_default", is_default);
        request.add("address_longitude", list.get(position).getAddress_longitude() != null ? list.get(position).getAddress_longitude() : "0.0");//送货地址经度
        request.add("address_latitude", list.get(position).getAddress_latitude() != null ? list.get(position).getAddress_latitude() : "0.0");//送货地址纬度
        // Id 1 routes the response to the case that resets page and reloads the list.
        CallServer.getRequestInstance().add(ConsigeeAddressListAct.this, 1, request, objectListener, true, true);
    }

    @Override
    public void edit(int position) {
        Intent intent = new Intent(ConsigeeAddressListAct.this, AddAddressAct.class);
        // The whole row object goes to AddAddressAct, and address_edit_flag 1 marks edit mode.
        intent.putExtra("addressInfo", list.get(position));
        intent.putExtra("address_edit_flag", 1);
        startActivityForResult(intent, ADDRESS_CODE);
    }

    @Override
    public void delete(int position) {
        // The delete request sends the full row, like set-default, but with address_is_default
        // fixed to "1".
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.live-shop.example/memberaddress/address_del", RequestMethod.POST);
        request.add("address_id", list.get(position).getAddress_id());//address_id：地址id
        request.add("address_realname", list.get(position).getAddress_realname());//真实姓名
        request.add("city_id", list.get(position).getCity_id());//城市id
        request.add("area_id", list.get(position).getArea_id());//区域id
        request.add("area_info", list.get(position).getArea_info());//地区内容
        request.add("address_detail", list.get(position).getAddress_detail() != null ? list.get(position).getAddress_detail() : "");//详细地址
        request.add("address_tel_phone", list.get(position).getAddress_tel_phone() != null ? list.get(position).getAddress_tel_phone() : "");//座机
        request.add("address_mob_phone", list.get(position).getAddress_mob_phone());//收件人手机号
        request.add("address_is_default", "1");//是否为默认地址
        request.add("address_longitude", list.get(position).getAddress_longitude() != null ? list.get(position).getAddress_longitude() : "0.0");//送货地址经度
        request.add("address_latitude", list.get(position).getAddress_latitude() != null ? list.get(position).getAddress_latitude() : "0.0");//送货地址纬度
        // Id 2 routes the response to the case that shows the delete toast and reloads the list.
        CallServer.getRequestInstance().add(ConsigeeAddressListAct.this, 2, request, objectListener, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDRESS_CODE:
                // Only result code 101 from the edit screen triggers a reload here; any other code
                // leaves list as it is.
                if (resultCode == 101) {
                    callHttp();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields that ButterKnife.bind set in onCreate.
        unbinder.unbind();
    }
}
