/* Stand-in for the RTT library's GCC system calls SEGGER_RTT_Syscalls_GCC.c, target-side C that no registry here serves. */
