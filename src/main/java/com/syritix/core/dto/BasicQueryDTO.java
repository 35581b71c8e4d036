package com.syritix.core.dto;

import java.io.Serializable;

/**
 * Base class of the query DTOs.
 */
public class BasicQueryDTO implements Serializable {
}
