/*
 * Data holder that Firebase fills from the "active" node, with a number used as the unlock switch
 * and a package name string.
 */
package com.solmeto.player.done;

public class ActiveVar {
    private int number;
    private String packagename;

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPackagename() {
        return this.packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public ActiveVar() {
    }
}
