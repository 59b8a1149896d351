package com.quabeza.paopao.entity;

import com.quabeza.paopao.utils.Constants;

import java.util.regex.Pattern;

/**
 * One entry of the city search list (name and pinyin), plus two values the older screens share:
 * the phone number pattern and the new-user flag of the goods screens.
 */
public class Contacts {

    /** Mainland mobile number, the same rule as utils.Constants.pattern. */
    public static final Pattern pattern = Constants.pattern;

    /** "1" while the user may still buy new-user goods; null until the server has said so. */
    public static String isNewUser;

    private final String name;
    private final String pinyin;
    private final String initials;

    public Contacts(String name, String pinyin, String initials) {
        this.name = name;
        this.pinyin = pinyin;
        this.initials = initials;
    }

    public String getName() {
        return name;
    }

    /** Full pinyin in lower case without spaces, e.g. "taiyuan". */
    public String getPinyin() {
        return pinyin;
    }

    /** First letters of the pinyin syllables in lower case, e.g. "ty". */
    public String getInitials() {
        return initials;
    }
}
