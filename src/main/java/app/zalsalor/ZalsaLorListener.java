package app.zalsalor;

import br.com.dormerix.zonaazul.model.CancelTagRequest;
import br.com.dormerix.zonaazul.model.KeyValue;

/** Told by the tag cancel sheet (TagCancelSheet.setEventListener) which option and request the user chose. */
public interface ZalsaLorListener {
    /** An option of the first page (cancel, change plate, ...) was picked. */
    void onTagOptionSelected(KeyValue option);

    /** The user confirmed: type "CANCEL" or "CHANGE" with the request to send. */
    void onTagRequest(String type, CancelTagRequest request);
}
