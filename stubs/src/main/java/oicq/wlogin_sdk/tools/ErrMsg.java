// Stand-in for the wtlogin SDK (oicq.wlogin_sdk): the error text that comes with a failed request.
package oicq.wlogin_sdk.tools;

public class ErrMsg {
    private final String title;
    private final String message;

    public ErrMsg(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
