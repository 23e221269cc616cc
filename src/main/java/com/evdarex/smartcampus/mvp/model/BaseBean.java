package com.evdarex.smartcampus.mvp.model;

import java.io.Serializable;

/**
 * 所有数据实现Serializable
 */
public class BaseBean implements Serializable {

}
