package cn.velvivel.yihaofang.beans;

/**
 * One option of the project filter popup: the filter group it belongs to (0 sale state, 1 area,
 * 2 price, 3 type, 4 sort), its id within that group (0 means "all") and the text shown.
 */
public class ScreenLabelBean {

    private int type;
    private int id;
    private String label;

    public ScreenLabelBean(int type, int id, String label) {
        this.type = type;
        this.id = id;
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
