/*
 * Carries a birthday string and an age as two separate fields; nothing here derives one from the
 * other, so they agree only if whoever set them made them agree.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

/**
 * Reply to a real-name check (400010).
 */
public class BirthdayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String birthday; // yyyy-MM-dd
    private int age;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
