package com.quabeza.paopao.bean.response.personal.voucher;

import java.util.List;

/**
 * The user's vouchers of one kind.
 */
public class VoucherResp {
    private List<VoucherList> voucherList;

    public List<VoucherList> getVoucherList() {
        return voucherList;
    }
}
