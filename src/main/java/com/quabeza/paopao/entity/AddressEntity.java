package com.quabeza.paopao.entity;

import com.quabeza.paopao.bean.response.personal.AddressResp;

import java.util.List;

/**
 * The user's saved addresses as address/customerAddress sends them ({"data":[...]}), under the older screens'
 * names; an entry is AddressResp's.
 */
public class AddressEntity {
    private List<MemberAddressListBean> data;

    public List<MemberAddressListBean> getData() {
        return data;
    }

    public static class MemberAddressListBean extends AddressResp.AddressBean {
    }
}
