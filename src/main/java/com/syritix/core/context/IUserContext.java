package com.syritix.core.context;

import java.io.Serializable;

/**
 * The logged-in user's context carried by the query DTOs.
 */
public interface IUserContext extends Serializable {
}
