package com.quabeza.paopao.base;

/**
 * Marker interface with no members that view classes can implement.
 */
public interface BaseView {
}
