package com.quabeza.paopao.bean.other;

//是否在该范围内
public class IsRangeBean {
}
