package com.torvelix.live.module.live.event;

/**
 *
 * 这个东西是socket连接不上或者断开了，然后弹出“网络连接中断，是否重试”的一个事件
 */

public class NetWorkStopEvent {
}
