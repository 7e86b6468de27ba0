/*
 * Keeps a TagDisputeUploadUrl in a final field and gives the NameHolder to BaseEvent with the
 * fixed value 2, the same shape as the other result events here.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.TagDisputeUploadUrl;

public final class TagDisputeUploadEvent extends BaseEvent {

    public final TagDisputeUploadUrl uploadUrl;

    public TagDisputeUploadEvent(NameHolder participant, TagDisputeUploadUrl participantProcessResult) {
        super(participant, 2);
        this.uploadUrl = participantProcessResult;
    }

}
