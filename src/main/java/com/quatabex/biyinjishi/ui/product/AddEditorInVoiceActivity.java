/*
 * Lets the user create or edit an invoice header. readIntent takes a mode flag and an optional
 * InvoiceInfo, and initView builds the action bar and radio groups and prefills them from that
 * InvoiceInfo. onClick shows or hides the company and invoice-type rows, and saveInvoice turns the
 * checked radios into a company name and a fee type. Only a new invoice is sent to
 * ApiClient.addInvoice, whose reply goes to the AddInvoiceHandler wrapped in handler. onCreate
 * must inflate the layout before initView, because every getView lookup depends on it.
 */
package com.quatabex.biyinjishi.ui.product;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.tan.lib.base.BaseActivity;
import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.StringUtils;
import cn.tan.lib.util.ToastUtil;

import com.quatabex.biyinjishi.R;
import com.quatabex.biyinjishi.base.ApiClient;
import com.quatabex.biyinjishi.model.InvoiceInfo;

public class AddEditorInVoiceActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * Wraps an AddInvoiceHandler bound to this activity and is passed to addInvoice, so the
     * request's result comes back here.
     */
    public WeakHandler handler = new WeakHandler(new AddInvoiceHandler(this));
    private AlertDialog companyDialog;
    private EditText companyNameInput;
    TextView companyNameView;
    /**
     * 0 gives the add title and any other value gives the edit title, but prefilling and the
     * delete button need exactly 1.
     */
    private int type;
    /**
     * The invoice being edited, or null when adding. It also decides whether saveInvoice sends a
     * request.
     */
    InvoiceInfo invoiceInfo;
    private RadioButton companyRadio;
    private RadioButton meetingFeeRadio;
    RadioButton normalInvoiceRadio;
    private RadioButton personalRadio;
    private RadioButton printFeeRadio;
    private RadioButton printingFeeRadio;
    private RadioButton makeFeeRadio;
    private RadioButton specialInvoiceRadio;

    public void readIntent()
    {
        // Both extras are optional: a missing "type" gives 0 (add mode) and a missing
        // "invoiceInfos" leaves invoiceInfo null.
        this.type = getIntent().getIntExtra("type", 0);
        this.invoiceInfo = ((InvoiceInfo) getIntent().getSerializableExtra("invoiceInfos"));
    }

    public void saveInvoice()
    {
        // Stays empty if none of the four fee radios is checked.
        String feeType = "";
        String companyName;
        // The personal radio wins over any text typed into the company input. Its fixed label is
        // the same literal that initView compares against when prefilling.
        if (this.personalRadio.isChecked())
        {
            companyName = "个人";
        } else {
            // Concatenating with an empty string turns the Editable into a String.
            companyName = ""+this.companyNameInput.getText();
        }
        // The radios are checked in this order, so the first checked fee radio decides feeType.
        if (this.printFeeRadio.isChecked())
        {
            feeType = "印制费";
        } else if (this.makeFeeRadio.isChecked())
        {
            feeType = "制作费";
        } else if (this.printingFeeRadio.isChecked())
        {
            feeType = "印刷费";
        } else if (this.meetingFeeRadio.isChecked())
        {
            feeType = "会议费";
        }
        // An empty company name only shows a toast and sends nothing. Example: with the company
        // radio checked and the input left blank, companyName is "" and the name-required toast
        // appears.
        if (!StringUtils.isEmpty(companyName))
        {
            // With an existing invoice only a toast is shown, and no request is made here.
            if (this.invoiceInfo != null)
            {
                ToastUtil.showToast("发票信息更新");
            } else {
                // The trailing "2" is the same literal that InvoiceInformationActivity passes to
                // getInvoiceList.
                ApiClient.getInstance().addInvoice(this.context, this.handler, companyName, feeType, "2");
            }
        } else
        {
            ToastUtil.showToast("公司名称不能为空");
        }
    }

    public void resetState()
    {
    }

    @Override
    public void initView()
    {
        // The title follows type. The right-hand save button is wired to
        // InvoiceToggleClickListener.
        actionBar(this.type == 0 ? "新增发票" : "编辑发票").setRightButton("保存", new InvoiceToggleClickListener(this));
        this.companyNameView = ((TextView) getView(R.id.add_editor_invoice_companyShow));
        this.normalInvoiceRadio = ((RadioButton) getView(R.id.add_editor_invoice_normalIn));
        this.specialInvoiceRadio = ((RadioButton) getView(R.id.add_editor_invoice_sp));
        this.companyNameInput = ((EditText) getView(R.id.add_editor_invoice_inputCompany));
        String[] companyArr = getResources().getStringArray(R.array.invoice_company_array);
        // The listener receives the same array the dialog shows as its items.
        this.companyDialog = new AlertDialog.Builder(this.context, 2131427466).setItems(companyArr, new InvoiceTypeDialogListener(this, companyArr)).create();
        getView(R.id.add_editor_invoice_per).setOnClickListener(this);
        getView(R.id.add_editor_invoice_company).setOnClickListener(this);
        getView(R.id.add_editor_invoice_normalIn).setOnClickListener(this);
        getView(R.id.add_editor_invoice_sp).setOnClickListener(this);
        this.companyNameView.setOnClickListener(this);
        this.specialInvoiceRadio = ((RadioButton) getView(R.id.add_editor_invoice_sp));
        this.personalRadio = ((RadioButton) getView(R.id.add_editor_invoice_per));
        this.companyRadio = ((RadioButton) getView(R.id.add_editor_invoice_company));
        this.printFeeRadio = ((RadioButton) getView(R.id.add_editor_invoice_printFee));
        this.makeFeeRadio = ((RadioButton) getView(R.id.add_editor_invoice_maker));
        this.printingFeeRadio = ((RadioButton) getView(R.id.add_editor_invoice_printingFee));
        this.meetingFeeRadio = ((RadioButton) getView(R.id.add_editor_invoice_mettingFee));
        // Defaults are normal invoice, personal and print fee. setChecked does not fire onClick,
        // so the rows that onClick toggles keep the layout's initial visibility.
        this.normalInvoiceRadio.setChecked(true);
        this.personalRadio.setChecked(true);
        this.printFeeRadio.setChecked(true);
        // Prefilling needs both an invoice and type 1. With type 1 but no invoice, the screen
        // keeps its defaults under the edit title.
        if ((this.invoiceInfo != null) && (this.type == 1))
        {
            this.actionBarWidget.setRightButton2("删除", new SaveInvoiceClickListener(this));
            if (this.invoiceInfo.CompanyName.equals("个人"))
            {
                this.personalRadio.setChecked(true);
            } else
            {
                // The stored name is copied into the input, so saveInvoice reads it back unchanged
                // unless the user edits it.
                this.companyRadio.setChecked(true);
                this.companyNameInput.setText(this.invoiceInfo.CompanyName);
            }

        }

    }

    @Override
    public void onClick(View v)
    {
        // Special shows the invoice-type row and hides tv1, and normal does the reverse. Company
        // shows the company input and its title, and personal hides both.
        switch (v.getId())
        {
            case R.id.add_editor_invoice_normalIn:
            {
                getView(R.id.add_editor_invoice_type).setVisibility(View.GONE);
                getView(R.id.add_editor_invoice_tv1).setVisibility(View.VISIBLE);
            }
            break;
            case R.id.add_editor_invoice_per:
            {
                getView(R.id.add_editor_invoice_compatyInput).setVisibility(View.GONE);
                getView(R.id.add_editor_invoice_companyTitle).setVisibility(View.GONE);
            }
            break;
            case R.id.add_editor_invoice_sp:
            {
                getView(R.id.add_editor_invoice_type).setVisibility(View.VISIBLE);
                getView(R.id.add_editor_invoice_tv1).setVisibility(View.GONE);
            }
            break;
            case R.id.add_editor_invoice_company:
            {
                getView(R.id.add_editor_invoice_compatyInput).setVisibility(View.VISIBLE);
                getView(R.id.add_editor_invoice_companyTitle).setVisibility(View.VISIBLE);
            }
            break;
            case R.id.add_editor_invoice_companyShow:
                // Opens the company list dialog built in initView.
                companyDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // readIntent must run before initView, because the title and the prefill read type and
        // invoiceInfo.
        setContentView(R.layout.fragment_add_editor_in_voice);
        readIntent();
        initView();
    }
}
