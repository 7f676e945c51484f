// Stand-in for the NetEase NIM SDK (not served by any registry): the team profile fields an
// update notice can name.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    ICON
}
