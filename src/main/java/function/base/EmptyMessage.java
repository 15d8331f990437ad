package function.base;

/**
 * What an empty list shows: a picture and a line of text.
 */
public class EmptyMessage {
    private int image;
    private String message;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
