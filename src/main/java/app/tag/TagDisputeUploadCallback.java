/*
 * Function0 holding the button actions of the dispute upload screen, picked by type: 0 goes back,
 * 1 discards the chosen file, 2 opens it in a PDF viewer, 3 submits the dispute, and any other
 * value shows a picker for the file source. Every branch reads or writes state kept on the
 * activity itself, such as the selected file, display name, pending url and key and loading flag,
 * so these callbacks and the activity share one mutable state. Each branch returns Unit.
 */
package app.tag;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.PDFRendererActivity;
import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;
import br.com.dormerix.zonaazul.model.GenericItem;
import br.com.dormerix.zonaazul.model.KeyValue;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;
import br.com.dormerix.zonaazul.model.TransactionDisputeBody;

import app.events.DisputeRequest;
import app.ui.components.ComboSelectorView;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagDisputeUploadCallback implements Function0 {
    public final TagDisputeWithUploadActivity activity;
    public final int type;

    public TagDisputeUploadCallback(TagDisputeWithUploadActivity tagDisputeWithUploadActivity, int i) {
        this.type = i;
        this.activity = tagDisputeWithUploadActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TagDisputeWithUploadActivity tagDisputeWithUploadActivity = this.activity;
        switch (this.type) {
            case 0: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                tagDisputeWithUploadActivity.onBackPressed();
                return unit;
            }
            case 1: {
                File file = tagDisputeWithUploadActivity.selectedFile;
                if (file != null) {
                    // The result of delete is ignored; the state below is reset either way, so the
                    // screen treats the file as gone even if deletion failed.
                    file.delete();
                }
                tagDisputeWithUploadActivity.selectedFile = null;
                tagDisputeWithUploadActivity.displayFileName.setValue("");
                tagDisputeWithUploadActivity.setFileSizeText("");
                tagDisputeWithUploadActivity.mimeTypeState.setValue("");
                tagDisputeWithUploadActivity.setFileReady(false);
                tagDisputeWithUploadActivity.pendingUrl = null;
                tagDisputeWithUploadActivity.pendingKey = null;
                tagDisputeWithUploadActivity.setFileError(null);
                // Runs last so it sees every cleared field at once.
                tagDisputeWithUploadActivity.updateFileState();
                return unit;
            }
            case 2: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                try {
                    File file = tagDisputeWithUploadActivity.selectedFile;
                    // A null selected file, or one no longer on disk, shows an error dialog
                    // instead of starting the viewer.
                    if (file != null && file.exists()) {
                        Uri uri = Uri.fromFile(tagDisputeWithUploadActivity.selectedFile);
                        // Uri.fromFile builds a file uri; the viewer receives it under imageUri
                        // and the display name under TITLE_EXTRA as its title.
                        Intent intent = new Intent(tagDisputeWithUploadActivity, PDFRendererActivity.class);
                        intent.putExtra("TITLE_EXTRA", tagDisputeWithUploadActivity.displayFileName.getValue());
                        intent.putExtra("imageUri", uri);
                        tagDisputeWithUploadActivity.startActivity(intent);
                    } else {
                        tagDisputeWithUploadActivity.showErrorDialog("Arquivo não encontrado para visualização");
                    }
                } catch (Exception e) {
                    Log.e("VIEW_FILE", "Error viewing file", e);
                    tagDisputeWithUploadActivity.showErrorDialog("Erro ao visualizar arquivo: " + e.getMessage());
                }
                return unit;
            }
            case 3:
                // Nothing happens until a reason is chosen; without one the loading flag stays off
                // and no request is posted.
                if (tagDisputeWithUploadActivity.selectedReason != null) {
                    tagDisputeWithUploadActivity.isLoading.setValue(Boolean.TRUE);
                    ZalreLorDashboardItem item = tagDisputeWithUploadActivity.zalreLorItem;
                    KeyValue reason = tagDisputeWithUploadActivity.selectedReason;
                    // A missing dashboard item or reason key is sent as null; the uploaded file goes
                    // by its key.
                    TransactionDisputeBody body = new TransactionDisputeBody(item != null ? item.getTransactionId() : null, reason != null ? reason.getKey() : null, null, null, tagDisputeWithUploadActivity.uploadKey);
                    tagDisputeWithUploadActivity.uploadRequest = new DisputeRequest(body);
                    // The request is stored on the activity and posted on the default EventBus;
                    // this method returns at once and leaves isLoading set to true.
                    org.greenrobot.eventbus.EventBus.getDefault().post(tagDisputeWithUploadActivity.uploadRequest);
                }
                return unit;
            default: {
                int i = TagDisputeWithUploadActivity.DEFAULT_ID;
                // The list is rebuilt on every call, so the picker always offers camera, gallery
                // and files in that order.
                ArrayList arrayList = new ArrayList();
                arrayList.add(new GenericItem("CAMERA", "Câmera", ""));
                arrayList.add(new GenericItem("GALLERY", "Biblioteca", ""));
                arrayList.add(new GenericItem("ARCHIVE", "Arquivos", ""));
                ComboSelectorView comboSelectorView = tagDisputeWithUploadActivity.itemCombo;
                // If the combo view has not been set, no picker is shown and the call does
                // nothing.
                if (comboSelectorView != null) {
                    comboSelectorView.items = arrayList;
                }
                if (comboSelectorView != null) {
                    comboSelectorView.showOn(tagDisputeWithUploadActivity, null);
                }
                return unit;
            }
        }
    }
}
