package cn.tan.lib.interf;

import java.io.Serializable;

/**
 * Stands in for cn.tan.lib's model marker: models are Serializable, so ACache and Bundles can keep
 * them.
 */
public interface IBaseModel extends Serializable {
}
