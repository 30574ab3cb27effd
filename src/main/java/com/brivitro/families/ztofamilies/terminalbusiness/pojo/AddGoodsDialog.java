/*
 * Holds the content of an add-goods dialog: a title, barcode, body text, a type string and two
 * nested button descriptions. The confirm and cancel parts each carry button text, a color and a
 * callback string, so whatever shows the dialog can render both buttons and know which callback
 * name belongs to each. Every string field starts empty and both button objects start non-null. An
 * instance built with the no-argument constructor therefore holds no nulls until a setter or the
 * full constructor passes one in.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class AddGoodsDialog {

    private String title = "";
    private String barcode = "";
    private String content = "";
    private ConfirmBean confirm = new ConfirmBean();
    private CancelBean cancel = new CancelBean();
    private String type = "";

    /**
     * Copies every argument as given, so a null passed here replaces the non-null default for that
     * field.
     */
    public AddGoodsDialog(String title, String barcode, String content, ConfirmBean confirm, CancelBean cancel, String type) {
        this.title = title;
        this.barcode = barcode;
        this.content = content;
        this.confirm = confirm;
        this.cancel = cancel;
        this.type = type;
    }

    public AddGoodsDialog() {
    }

    public String getBarcode() {
        return barcode;
    }

    public CancelBean getCancel() {
        return cancel;
    }

    public ConfirmBean getConfirm() {
        return confirm;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCancel(CancelBean cancel) {
        this.cancel = cancel;
    }

    public void setConfirm(ConfirmBean confirm) {
        this.confirm = confirm;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // confirm and cancel are printed through their own toString, which the bean classes do not
        // override, so they appear as class name and hash rather than their fields.
        return "AddGoodsDialog{" +
                "title='" + title + '\'' +
                ", barcode='" + barcode + '\'' +
                ", content='" + content + '\'' +
                ", confirm=" + confirm +
                ", cancel=" + cancel +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * Describes the confirm button. callback is kept as plain text and is never invoked by this
     * class.
     */
    public static class ConfirmBean {

        private String btnTxt = "";
        private String color = "";
        private String callback = "";

        public String getBtnTxt() {
            return btnTxt;
        }

        public String getCallback() {
            return callback;
        }

        public String getColor() {
            return color;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Has the same shape as ConfirmBean but is a separate type, so the constructor will not accept
     * the two buttons in swapped positions.
     */
    public static class CancelBean {

        private String btnTxt = "";
        private String color = "";
        private String callback = "";

        public String getBtnTxt() {
            return btnTxt;
        }

        public String getCallback() {
            return callback;
        }

        public String getColor() {
            return color;
        }

        public void setBtnTxt(String btnTxt) {
            this.btnTxt = btnTxt;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

}
