/*
 * Holds token, ruleId, ruleRule and integral as private Strings with setters and getters, with no
 * defaults or checks. Unlike most of its neighbours it has no integrateCrm field.
 */
package com.quabeza.paopao.request;

public class IntegralOperationResq {
    private String token;
    private String ruleId;
    private String ruleRule;
    /**
     * An amount kept as text. Nothing here parses it or checks its sign.
     */
    private String integral;

    public void setToken(String token) {
        this.token = token;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleRule(String ruleRule) {
        this.ruleRule = ruleRule;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getToken() {
        return token;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getRuleRule() {
        return ruleRule;
    }

    public String getIntegral() {
        return integral;
    }
}
