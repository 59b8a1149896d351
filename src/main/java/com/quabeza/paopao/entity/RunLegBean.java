package com.quabeza.paopao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The older errand tab's settings of a city (selfErrand/home): runners nearby, banner, service
 * hours, the buy limit, the queue types and the pages of the agreement and the price rules. Kept in
 * AppConstants.RUN_LEG_FILE for the errand forms.
 */
public class RunLegBean implements Serializable {
    private int guardCount;
    private String imgAddress;
    private String agreement;
    private String priceRule;
    private SendBean send;
    private BuyBean buy;
    private LineUpBean lineUp;

    public int getGuardCount() {
        return guardCount;
    }

    public String getImgAddress() {
        return imgAddress;
    }

    public String getAgreement() {
        return agreement;
    }

    public String getPriceRule() {
        return priceRule;
    }

    public SendBean getSend() {
        return send;
    }

    public BuyBean getBuy() {
        return buy;
    }

    public LineUpBean getLineUp() {
        return lineUp;
    }

    /** Service hours of the day, "HH:mm". */
    public static class SendBean implements Serializable {
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    /** The heaviest goods (kg) a runner buys. */
    public static class BuyBean implements Serializable {
        private String weight;

        public String getWeight() {
            return weight;
        }
    }

    public static class LineUpBean implements Serializable {
        private List<ChildBusinessInfoBean> childBusinessInfo;

        public List<ChildBusinessInfoBean> getChildBusinessInfo() {
            return childBusinessInfo;
        }
    }

    /** A queue type; isChoose marks the one picked on the form. */
    public static class ChildBusinessInfoBean implements Serializable {
        private String childBusinessType;
        private String childBusinessTypeName;
        private boolean isChoose;

        public String getChildBusinessType() {
            return childBusinessType;
        }

        public String getChildBusinessTypeName() {
            return childBusinessTypeName;
        }

        public boolean getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
