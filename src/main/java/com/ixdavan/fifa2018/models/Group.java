/*
 * Holds eight GroupName values under the letters A to H as a plain data bean. It has a no-argument
 * constructor, a constructor that fills all eight in order, and a getter and setter for each
 * letter.
 */
package com.ixdavan.fifa2018.models;

public class Group {

    /**
     * Each field stays null until it is set, and the no-argument constructor leaves all eight
     * null.
     */
    private GroupName groupA;
    private GroupName groupB;
    private GroupName groupC;
    private GroupName groupD;
    private GroupName groupE;
    private GroupName groupF;
    private GroupName groupG;
    private GroupName groupH;

    public Group() {

    }

    /**
     * Arguments map by position, the first to A through the last to H, so swapping two arguments
     * swaps those groups without any error.
     */
    public Group(GroupName groupA, GroupName groupB, GroupName groupC, GroupName groupD, GroupName groupE, GroupName groupF, GroupName groupG, GroupName groupH) {
        this.groupA = groupA;
        this.groupB = groupB;
        this.groupC = groupC;
        this.groupD = groupD;
        this.groupE = groupE;
        this.groupF = groupF;
        this.groupG = groupG;
        this.groupH = groupH;
    }

    /**
     * Accessors are named by bare letter rather than after the fields, so anything that maps
     * JavaBeans properties by getter name sees properties a to h, not groupA to groupH.
     */
    public GroupName getA() {
        return groupA;
    }

    public void setA(GroupName groupA) {
        this.groupA = groupA;
    }

    public GroupName getB() {
        return groupB;
    }

    public void setB(GroupName groupB) {
        this.groupB = groupB;
    }

    public GroupName getC() {
        return groupC;
    }

    public void setC(GroupName groupC) {
        this.groupC = groupC;
    }

    public GroupName getD() {
        return groupD;
    }

    public void setD(GroupName groupD) {
        this.groupD = groupD;
    }

    public GroupName getE() {
        return groupE;
    }

    public void setE(GroupName groupE) {
        this.groupE = groupE;
    }

    public GroupName getF() {
        return groupF;
    }

    public void setF(GroupName groupF) {
        this.groupF = groupF;
    }

    public GroupName getG() {
        return groupG;
    }

    public void setG(GroupName groupG) {
        this.groupG = groupG;
    }

    public GroupName getH() {
        return groupH;
    }

    public void setH(GroupName groupH) {
        this.groupH = groupH;
    }
}
