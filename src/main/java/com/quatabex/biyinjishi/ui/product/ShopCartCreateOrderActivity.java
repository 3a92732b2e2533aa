/*
 * Builds the order-confirmation screen from cart items passed as JSON in the launching intent,
 * groups them by P_C, and asks the server for order-init data through the shared handler. When
 * that reply arrives, onOrderInitLoaded takes the first delivery address, the payment list and
 * per-product freight data. It then builds the freight choices, the address header and the payment
 * radio buttons. refreshTotal adds the chosen freight prices to the goods total, and submitOrder
 * sends the address, invoice, freight JSON and payment code. Address and invoice choices come back
 * through onNewIntent, while address changes made elsewhere arrive as posted events.
 */
package com.quatabex.biyinjishi.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.common.PostedEvent;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.location.DimenConstants;
import com.quatabex.biyinjishi.model.InvoiceInfo;
import com.quatabex.biyinjishi.model.OrderInit;
import com.quatabex.biyinjishi.model.Payment;
import com.quatabex.biyinjishi.model.Productdata;
import com.quatabex.biyinjishi.model.ProductsFreight;
import com.quatabex.biyinjishi.model.ShoppingCart;
import com.quatabex.biyinjishi.model.UserDeliveryAddresses;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建订单
 */
public class ShopCartCreateOrderActivity extends BaseActivity {

    //商家编号
    String sellerCode;
    //商品列表
    private List<ShoppingCart> cartItems;
    /**
     * UC_Code values of all cart items joined by ';' in cart order; sent with the freight,
     * order-init and submit requests.
     */
    String ucCodes;
    java.util.List<com.quatabex.biyinjishi.model.Productdata> productDataList;
    private String freightJson;
    OrderInit orderInit;
    List<com.quatabex.biyinjishi.model.Payment> payments;
    /**
     * Distinct P_C values in HashSet iteration order, not cart order; index i here is group i in
     * the list and in the freight lists.
     */
    List<String> sellerCodes = new ArrayList<>();
    /**
     * Cart items keyed by P_C, filled once by groupCartItems; its size is the number of groups
     * expanded.
     */
    Map<String, List<ShoppingCart>> cartsBySeller = new HashMap<>();
    /**
     * One ProductsFreight per productdata entry, holding the chosen option's PC and code;
     * serialized to JSON only at submit time.
     */
    List<ProductsFreight> freightList;
    List<java.util.List> freightOptionsPerItem;
    /**
     * The chosen freight option per group; refreshTotal sums their prices.
     */
    List<Productdata> selectedProducts;
    /**
     * Goods total, the sum of UC_C times P_CP over all cart items; groupCartItems adds to it
     * without resetting it.
     */
    private double totalAmount;
    UserDeliveryAddresses deliveryAddress;
    private String shopName;
    private ExpandableListView listView;
    private RelativeLayout addressLayout;
    private TextView addAddressHint;
    private TextView receiverName;
    private TextView receiverPhone;
    private TextView defaultTag;
    private TextView addressDetail;
    private TextView shopNameView;
    private TextView totalPriceView;
    private TextView freightView;
    private TextView submitButton;
    private AlertDialog addressDialog;
    private RadioGroup paymentGroup;
    InvoiceInfo invoiceInfo;
    private TextView invoiceView;
    /**
     * Starts as an empty InvoiceInfo, so submitOrder can read its fields before the user picks an
     * invoice.
     */
    private InvoiceInfo invoiceDraft = new InvoiceInfo();
    private String productCodes;
    private CreateOrderCartAdapter adapter;
    /**
     * Must be non-empty before submitOrder will send anything.
     */
    String paymentCode;
    /**
     * Every ApiClient request made here replies through this handler, whose callback is an
     * OrderInitHandler bound to this activity.
     */
    public WeakHandler handler = new WeakHandler(new OrderInitHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUserEvent(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shoppingcart_create_order);
        // Order matters: loadCartFromIntent fills cartItems and ucCodes, and initView creates the
        // views and adapter, before initData uses them. Without a cart the screen only closes.
        loadingStart();
        loadCartFromIntent();//加载提交的商品列表
        if (isFinishing()) {
            return;
        }
        initView();//初始化视图
        initData();
    }

    /**
     * 加载提交的商品列表
     */
    public void loadCartFromIntent() {
        try {
            // finish() does not end this method, so buildUcCodes still runs; with a null list it
            // leaves ucCodes as "". onCreate stops after a finish.
            sellerCode = getIntent().getStringExtra("mSellerCode");
            cartItems= JSONArray.parseArray(getIntent().getStringExtra("productListJSON"), ShoppingCart.class);
            if (StringUtils.isEmpty(sellerCode) || cartItems == null || cartItems.size() <= 0) {
                finish();
            }
            buildUcCodes(cartItems, ";");
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    public void requestFreight(String pCode, String cCode) {
        ApiClient.getInstance().getFreight(context, handler, sellerCode, ucCodes, pCode, cCode);
    }

    /**
     * Joins the UC_Code of each item with the separator between items and none at the end: codes
     * 11 and 12 give "11;12", and a null or empty list gives "".
     */
    public void buildUcCodes(List<ShoppingCart> list, String separator) {
        StringBuilder b = new StringBuilder();
        StringBuilder ucb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    b.append(list.get(i).P_C + separator);
                    ucb.append(list.get(i).UC_Code + separator);
                } else {
                    b.append(list.get(i).P_C);
                    ucb.append(list.get(i).UC_Code);
                }
            }
        }
        ucCodes= ucb.toString();
    }

    public void groupCartItems() {
        Set<String> sellerCodeSet = new HashSet<>();
        //提取出卖家编号
        for (ShoppingCart cart : cartItems) {
            sellerCodeSet.add(cart.P_C);
        }
        List<ShoppingCart> list;
        String pcode;
        //以卖家为分组
        for (Iterator iterator = sellerCodeSet.iterator(); iterator.hasNext(); cartsBySeller.put(pcode, list)) {
            pcode = (String) iterator.next();
            sellerCodes.add(pcode);
            list = new ArrayList<>();
        }
        productCodes= StringUtils.listToString(new ArrayList<>(sellerCodeSet));

        ShoppingCart cart;
        // The add also runs in the update clause, after next has set cart, so every item lands in
        // its P_C list; A, B, A gives A two items and B one.
        for (Iterator iterator1 = cartItems.iterator(); iterator1.hasNext(); cartsBySeller.get(cart.P_C).add(cart)) {
            cart = (ShoppingCart) iterator1.next();
            // shopName ends as the S_N of the last item; totalAmount grows by quantity times
            // price, so UC_C 2 and P_CP 15.5 add 31.0.
            shopName = cart.S_N;
            totalAmount += cart.UC_C * cart.P_CP;
        }
    }

    /**
     * 提交订单,如果元素为空或者有错误,给出提示.
     */
    public void submitOrder() {
        // Checks run in this order: payments, address, payment code. The first failure shows a
        // toast and returns without a request.
        if (payments == null || payments.size() <= 0) {
            ToastUtil.showToast("当前企业尚未配置支付方式，无法提交订单");
            return;
        }
        if (deliveryAddress == null) {
            ToastUtil.showToast("收货地址不能为空");
            return;
        }
        if (StringUtils.isEmpty(paymentCode)) {
            ToastUtil.showToast("支付方式未选择");
            return;
        }
        freightJson = JSON.toJSONString(freightList);
        ApiClient.getInstance().submitOrder(context, handler, sellerCode, ucCodes, deliveryAddress.P_CO, deliveryAddress.C_CO, deliveryAddress.D_CO, deliveryAddress.R_N, deliveryAddress.A_dr, deliveryAddress.M_P, deliveryAddress.F_P, deliveryAddress.E_M, deliveryAddress.P_C, invoiceDraft.CompanyName, invoiceDraft.InvoiceContent, invoiceDraft.BillType, freightJson, paymentCode);
    }

    /**
     * 刷新运费和产品总金额
     */
    public void refreshTotal() {
        // selectedProducts must already be built by buildFreightOptions. Example: goods 31.0 with
        // chosen freight options priced 8 and 0 give freight 8 and a total of 39.0.
        double pTotal = totalAmount;
        double fTotal = 0;
        for (Productdata data : selectedProducts) {
            fTotal += data.price;
        }
        double total = pTotal + fTotal;
        try {
            totalPriceView.setText("￥ " + StringUtils.doubleTwoDecimalPlaces(total));
        } catch (Exception e) {
            totalPriceView.setText("￥ " + total);
        }
        freightView.setText(StringUtils.doubleTwoDecimalPlaces(fTotal));
    }

    /**
     * 收货地址加载成功回调
     */
    public void onOrderInitLoaded() {
        // With no addresses the method returns early: payments and product data are not taken and
        // loadingComplete is not called. The prompt opens only if no address was chosen yet.
        if (orderInit.deliveryaddress == null || orderInit.deliveryaddress.size() <= 0) {
            //没有地址,提示设置收货地址
            if (addressDialog != null && deliveryAddress == null) {
                addressDialog.show();
            }
            return;
        }
        deliveryAddress = orderInit.deliveryaddress.get(0);
        payments = orderInit.payment;
        productDataList = orderInit.productdata;
        // Red marks a submittable order when payments exist, grey otherwise; submitOrder refuses
        // without payments anyway.
        int color = payments != null && payments.size() > 0 ? getResources().getColor(R.color.system_red) : getResources().getColor(R.color.grey_normal);
        submitButton.setBackgroundColor(color);
        //刷新视图
        buildFreightOptions();
        showAddress();
        buildPaymentOptions();
        int i = 0;
        for (int j = cartsBySeller.size(); i < j; i++) {
            listView.expandGroup(i);
        }

        loadingComplete();
    }

    /**
     * Rebuilds three lists, kept parallel by index with the groups (sellerCodes), and drops earlier
     * choices. Options are added in the order 包邮(1), 快递(3), EMS(4), 平邮(5). A product with none of
     * them gets 默认(0) at price 0, so each list has at least one entry and its first entry is
     * preselected.
     */
    public void buildFreightOptions() {
        ProductsFreight freight;
        Productdata temp;
        freightList = new ArrayList<>();
        freightOptionsPerItem = new ArrayList<>();
        selectedProducts = new ArrayList<>();
        // sellerCodes must hold at least as many entries as productDataList, since index i reads
        // both.
        for (int i = 0; i < productDataList.size(); i++) {
            List<Productdata> freights = new ArrayList<>();
            Productdata data = productDataList.get(i);
            // The adapter reads these lists by group position, so list i is built for group i's product.
            for (Productdata groupData : productDataList) {
                // Matching compares strings; the last product whose PC matches wins, and with no
                // match the product at index i is kept.
                if (sellerCodes.get(i).equals("" + groupData.PC)) {
                    data = groupData;
                }
            }
            if (data.BY == 1) {
                temp = new Productdata();
                temp.name = "包邮";
                temp.code = "1";
                temp.price = 0;
                temp.PC = data.PC;
                freights.add(temp);
            }
            if (data.ICKD == 1) {
                temp = new Productdata();
                temp.name = "快递";
                temp.code = "3";
                temp.price = data.PKD;
                temp.PC = data.PC;
                freights.add(temp);
            }
            if (data.ICEMS == 1) {
                temp = new Productdata();
                temp.name = "EMS";
                temp.code = "4";
                temp.price = data.PEMS;
                temp.PC = data.PC;
                freights.add(temp);
            }
            if (data.ICPY == 1) {
                temp = new Productdata();
                temp.name = "平邮";
                temp.code = "5";
                temp.price = data.PPY;
                temp.PC = data.PC;
                freights.add(temp);
            }
            if (data.BY == 0 && data.ICKD == 0 && data.ICEMS == 0 && data.ICPY == 0) {
                temp = new Productdata();
                temp.name = "默认";
                temp.code = "0";
                temp.price = 0;
                temp.PC = data.PC;
                freights.add(temp);
            }
            freightOptionsPerItem.add(freights);
            // Example: ICKD 1 with PKD 8 and ICEMS 1 with PEMS 20 give the options 快递 at 8 and EMS
            // at 20; 快递 is preselected and its freight entry carries code 3.
            selectedProducts.add(freights.get(0));
            freight = new ProductsFreight("" + ((Productdata) freights.get(0)).PC, ((Productdata) freights.get(0)).code);
            freightList.add(freight);
        }
        refreshTotal();
        adapter.notifyDataSetChanged();
    }

    public void showAddress() {
        // A null address leaves the header views untouched.
        if (deliveryAddress != null) {
            receiverName.setText(deliveryAddress.R_N);
            receiverPhone.setText(deliveryAddress.M_P);
            if (deliveryAddress.I_D) {
                defaultTag.setVisibility(View.VISIBLE);
            } else {
                defaultTag.setVisibility(View.GONE);
            }
            // P_N, a space, then C_N, D_N and A_dr run together without separators.
            addressDetail.setText(deliveryAddress.P_N + " " + deliveryAddress.C_N + deliveryAddress.D_N + deliveryAddress.A_dr);
            addAddressHint.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
        }
    }

    public void buildPaymentOptions() {
        int i = 0;
        // Clearing first lets a repeated order-init reply rebuild the buttons without duplicates.
        paymentGroup.removeAllViews();
        for (int j = payments == null ? 0 : payments.size(); i < j; i++) {
            Payment payment = (Payment) payments.get(i);
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.item_create_order_radiobutton, null);
            // -2 is WRAP_CONTENT for both width and height.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-2, -2);
            layoutParams.leftMargin = DimenConstants.dp10;
            button.setLayoutParams(layoutParams);
            button.setText(payment.name);
            // Tag and id are both the index in payments, so the checked id maps straight back to a
            // Payment; the first button has id 0.
            button.setTag(i);
            button.setId(i);
            paymentGroup.addView(button);
        }

        paymentGroup.setOnCheckedChangeListener(new ShopCartPaymentCheckedListener(this));

    }

    @Override
    public void initData() {
        // Grouping runs before the request so cartsBySeller and sellerCodes are ready when the
        // reply is handled; the shop name shown is the last item's S_N.
        groupCartItems();
        ApiClient.getInstance().getOrderInit(context, handler, sellerCode, ucCodes);
        shopNameView.setText("商家:" + shopName);
    }


    @Override
    public void initView() {
        actionBar("确认订单");
        listView = (ExpandableListView) getView(R.id.expandablelistview);
        totalPriceView = (TextView) getView(R.id.tv_total);
        freightView = (TextView) getView(R.id.tv_freight);
        View headerView = getLayoutInflater().inflate(R.layout.header_create_order, null);
        View footerView = getLayoutInflater().inflate(R.layout.footer_create_order, null);
        paymentGroup = (RadioGroup) footerView.findViewById(R.id.rg_payment);
        invoiceView = (TextView) footerView.findViewById(R.id.tv_des_invoice);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setGroupIndicator(null);
        listView.setChildDivider(null);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setSelector(R.color.selector_invoiceinfo_item);
        listView.setOnGroupClickListener(new NoCollapseGroupClickListener(this));
        adapter = new CreateOrderCartAdapter(this);
        listView.setAdapter(adapter);
        addressLayout = (RelativeLayout) headerView.findViewById(R.id.layout_address_detail);
        addAddressHint = (TextView) headerView.findViewById(R.id.layout_add_address);
        headerView.findViewById(R.id.rl_remark).setOnClickListener(new ShopCartRemarkClickListener(this));
        footerView.findViewById(R.id.rl_coupon).setOnClickListener(new ShopCartCouponClickListener(this));
        receiverName = (TextView) headerView.findViewById(R.id.name);
        receiverPhone = (TextView) headerView.findViewById(R.id.phone);
        defaultTag = (TextView) headerView.findViewById(R.id.tv_def);
        addressDetail = (TextView) headerView.findViewById(R.id.tv_detailAddress);
        shopNameView = (TextView) headerView.findViewById(R.id.shop_name);
        headerView.findViewById(R.id.layout_def_address).setOnClickListener(new ShopCartSellerClickListener(this));
        submitButton = (TextView) getView(R.id.tv_buy);
        submitButton.setOnClickListener(new ShopCartSubmitClickListener(this));
        // Not cancelable, so the user must pick confirm or cancel; the two listeners decide what
        // each choice does.
        addressDialog = new AlertDialog.Builder(context, R.style.AlertDialogStyleWhiteBG).setTitle("提示").setMessage("您还没有默认的收货地址,请设置收货地址").setPositiveButton("确认", new ShopCartAddressDialogListener(this)).setNegativeButton("取消", new ShopCartExitDialogListener(this)).setCancelable(false).create();
    }

    public void onEventMainThread(PostedEvent event) {
        if (event.getEvent("EventRefreshAddress")) {
            // Type 0 shows the address prompt only while no address is set; any other type, or none
            // (an edit, a delete, a new default), reloads order init.
            if (Integer.valueOf(0).equals(event.get("type"))) {
                if (deliveryAddress == null) {
                    addressDialog.show();
                }
            } else {
                ApiClient.getInstance().getOrderInit(context, handler, sellerCode, ucCodes);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Type 1 brings a chosen address, which is shown and its freight re-quoted. Type 2 brings
        // invoice info, which the order then carries. Other types are ignored.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            deliveryAddress = (UserDeliveryAddresses) intent.getSerializableExtra("UserDeliveryAddresses");
            showAddress();
            // The freight request uses the new address's P_CO and C_CO; a missing extra would fail
            // here on the null address.
            requestFreight(deliveryAddress.P_CO, deliveryAddress.C_CO);
        } else if (type == 2) {
            invoiceInfo = (InvoiceInfo) intent.getSerializableExtra("invoiceInfos");
            // invoiceDraft now refers to the same object, so submitOrder sends its CompanyName,
            // InvoiceContent and BillType.
            invoiceDraft = invoiceInfo;
            invoiceView.setText(invoiceInfo.showName);
        }
        super.onNewIntent(intent);
    }
}
