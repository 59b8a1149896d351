package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.ErrandFeeBean;
import com.quabeza.paopao.entity.RunLegBean;

import java.util.List;

/**
 * The older errand screens (RunLegFragment / RunLegActivity and their three forms): the errand
 * settings of the city, a price quote and the saved addresses. The screens name their callbacks
 * differently; each overrides the ones it shows.
 */
public interface RunLegContract {

    interface RunLegView {
        /** The settings (RunLegFragment). */
        default void showRunLeg(RunLegBean runLegBean) {
        }

        default void onLoadError(String msg, int code) {
        }

        default void onNoData() {
        }

        default void onRunLegLoaded(RunLegBean runLegBean) {
        }

        /** The settings (RunLegActivity), after hideLoading. */
        default void showRunLegInfo(RunLegBean runLegBean) {
        }

        default void hideLoading() {
        }

        /** A quote of the form's errand. */
        default void onErrandFeeLoaded(ErrandFeeBean errandFeeBean) {
        }

        default void onErrandFee(ErrandFeeBean errandFeeBean) {
        }

        default void showErrandFee(ErrandFeeBean errandFeeBean) {
        }

        /** The saved addresses, the default one first. */
        default void onAddressListLoaded(List<AddressEntity.MemberAddressListBean> list) {
        }

        default void onAddressList(List<AddressEntity.MemberAddressListBean> list) {
        }

        default void showAddressList(List<AddressEntity.MemberAddressListBean> list) {
        }

        default void onAddressError(String msg, int code) {
        }

        default void onError(String msg, int code) {
        }

        default void onSuccess() {
        }

        default void onOrderCommitted() {
        }
    }

    /** RunLegFragment, RunTakeFragment, RunPurchaseFragment. */
    interface View2 extends RunLegView {
    }

    /** RunLegActivity. */
    interface View extends RunLegView {
    }
}
