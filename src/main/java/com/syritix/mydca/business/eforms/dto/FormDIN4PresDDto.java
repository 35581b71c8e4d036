package com.syritix.mydca.business.eforms.dto;

public class FormDIN4PresDDto {
}
