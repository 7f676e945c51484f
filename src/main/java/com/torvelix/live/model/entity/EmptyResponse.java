/*
 * Holds a response whose only field, data, is a raw List with no element type.
 */
package com.torvelix.live.model.entity;

import java.util.List;

/**
 * 空数据实体 响应处理
 */
public class EmptyResponse {
    List data;
}
