package com.torvelix.live.model.entity.third;

/**
 * WeChat OAuth reply (access token / user info), read straight from the WeChat API.
 */
public class WXUser {
}
