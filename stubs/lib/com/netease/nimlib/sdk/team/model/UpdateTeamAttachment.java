// Stand-in for the NetEase NIM SDK (not served by any registry): attachment of a "team profile
// changed" notice.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.Map;

public class UpdateTeamAttachment implements MsgAttachment {
    private final Map<TeamFieldEnum, Object> updatedFields;

    public UpdateTeamAttachment(Map<TeamFieldEnum, Object> updatedFields) {
        this.updatedFields = updatedFields;
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }
}
