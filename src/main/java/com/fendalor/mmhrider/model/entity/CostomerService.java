package com.fendalor.mmhrider.model.entity;

/**
 * 客服中心列表项
 */
public class CostomerService {
}
