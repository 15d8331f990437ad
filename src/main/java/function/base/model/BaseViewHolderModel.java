package function.base.model;

import java.util.ArrayList;

/**
 * The data of one multitype row that holds a whole list of items.
 */
public class BaseViewHolderModel<T> {
    private final ArrayList<T> data = new ArrayList<>();

    public ArrayList<T> getData() {
        return data;
    }
}
