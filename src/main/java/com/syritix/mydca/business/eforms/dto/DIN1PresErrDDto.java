package com.syritix.mydca.business.eforms.dto;

public class DIN1PresErrDDto extends PresErrDDto {
}
