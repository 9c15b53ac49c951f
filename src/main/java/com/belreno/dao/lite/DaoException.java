package com.belreno.dao.lite;

/**
 * Dao访问操作异常基类
 */
public class DaoException extends RuntimeException {
}
