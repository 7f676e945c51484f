package com.torvelix.live.model.entity;

/**
 * Result of uploading the profile background (user/updata_Mebackimg).
 */
public class BackgroundImgEntity {
}
