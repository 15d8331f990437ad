package function.base.model;

import java.util.ArrayList;

/**
 * The data of one multitype row that holds a whole list of items.
 */
public class BaseViewHolderModel<T> {
    private ArrayList<T> data = new ArrayList<>();

    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }
}
